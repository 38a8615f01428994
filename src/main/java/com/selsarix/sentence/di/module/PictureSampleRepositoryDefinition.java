/*
 * Koin definition that wraps the PictureSampleDao entry in a PictureSampleRepository, registered
 * as a Single so one repository is built per Koin container on first request.
 */
package com.selsarix.sentence.di.module;

import com.selsarix.sentence.db.dao.PictureSampleDao;
import com.selsarix.sentence.db.repository.PictureSampleRepository;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class PictureSampleRepositoryDefinition extends Lambda<PictureSampleRepository>
        implements Function2<Scope, DefinitionParameters, PictureSampleRepository> {
    public static final PictureSampleRepositoryDefinition INSTANCE = new PictureSampleRepositoryDefinition();

    @Override
    public final PictureSampleRepository invoke(Scope scope, DefinitionParameters parameters) {
        // Resolves by type with no qualifier or parameters, so it picks up the unqualified
        // PictureSampleDao Single declared in AppModuleDefinition.
        return new PictureSampleRepository((PictureSampleDao)scope.get(Reflection.getOrCreateKotlinClass(PictureSampleDao.class), null, null));
    }
    PictureSampleRepositoryDefinition() {
        super(2);
    }
}
