/*
 * Koin definition registered as a Factory, so every request builds a new SentenceRepository; all
 * of them wrap the single SentenceDao.
 */
package com.selsarix.sentence.di.module;

import com.selsarix.sentence.db.dao.SentenceDao;
import com.selsarix.sentence.db.repository.SentenceRepository;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class SentenceRepositoryDefinition extends Lambda<SentenceRepository>
        implements Function2<Scope, DefinitionParameters, SentenceRepository> {
    public static final SentenceRepositoryDefinition INSTANCE = new SentenceRepositoryDefinition();

    @Override
    public final SentenceRepository invoke(Scope scope, DefinitionParameters parameters) {
        // Requested by AddDialogViewModel, the ui.list SentenceViewModel, ProfileViewModel,
        // SentenceViewModel2 and UserLikeViewModel, each getting its own instance.
        return new SentenceRepository((SentenceDao)scope.get(Reflection.getOrCreateKotlinClass(SentenceDao.class), null, null));
    }
    SentenceRepositoryDefinition() {
        super(2);
    }
}
