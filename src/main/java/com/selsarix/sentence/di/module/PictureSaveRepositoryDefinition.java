/*
 * Koin definition that builds PictureSaveRepository from the PictureSaveDao entry; registered as a
 * Single, it is the repository every SavedViewModel receives.
 */
package com.selsarix.sentence.di.module;

import com.selsarix.sentence.db.dao.PictureSaveDao;
import com.selsarix.sentence.db.repository.PictureSaveRepository;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class PictureSaveRepositoryDefinition extends Lambda<PictureSaveRepository>
        implements Function2<Scope, DefinitionParameters, PictureSaveRepository> {
    public static final PictureSaveRepositoryDefinition INSTANCE = new PictureSaveRepositoryDefinition();

    @Override
    public final PictureSaveRepository invoke(Scope scope, DefinitionParameters parameters) {
        // Resolving PictureSaveDao may in turn create the SentenceDatabase, so the first
        // SavedViewModel request can be the one that builds the database.
        return new PictureSaveRepository((PictureSaveDao)scope.get(Reflection.getOrCreateKotlinClass(PictureSaveDao.class), null, null));
    }
    PictureSaveRepositoryDefinition() {
        super(2);
    }
}
