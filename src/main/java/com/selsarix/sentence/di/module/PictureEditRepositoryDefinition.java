/*
 * Koin definition wrapping the PictureEditDao entry in a PictureEditRepository; both are Singles,
 * so one repository over one DAO serves every PictureEditViewModel.
 */
package com.selsarix.sentence.di.module;

import com.selsarix.sentence.db.dao.PictureEditDao;
import com.selsarix.sentence.db.repository.PictureEditRepository;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class PictureEditRepositoryDefinition extends Lambda<PictureEditRepository>
        implements Function2<Scope, DefinitionParameters, PictureEditRepository> {
    public static final PictureEditRepositoryDefinition INSTANCE = new PictureEditRepositoryDefinition();

    @Override
    public final PictureEditRepository invoke(Scope scope, DefinitionParameters parameters) {
        // The cast is needed because the KClass from Reflection.getOrCreateKotlinClass is used raw
        // here, so scope.get hands back a plain Object.
        return new PictureEditRepository((PictureEditDao)scope.get(Reflection.getOrCreateKotlinClass(PictureEditDao.class), null, null));
    }
    PictureEditRepositoryDefinition() {
        super(2);
    }
}
