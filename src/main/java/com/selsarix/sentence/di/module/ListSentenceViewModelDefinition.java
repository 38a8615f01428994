/*
 * Koin definition for the ui.list SentenceViewModel, registered in AppModuleDefinition under that
 * class as a Factory view model; a shared INSTANCE is enough because the lambda keeps no state.
 */
package com.selsarix.sentence.di.module;

import com.selsarix.sentence.db.repository.SentenceRepository;
import com.selsarix.sentence.ui.list.SentenceViewModel;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds com.selsarix.sentence.ui.list.SentenceViewModel. Unlike
 * the other view models, it takes only SentenceRepository, with no ModuleExtKt.androidApplication(scope) argument.
 */
final class ListSentenceViewModelDefinition extends Lambda<SentenceViewModel>
        implements Function2<Scope, DefinitionParameters, SentenceViewModel> {
    public static final ListSentenceViewModelDefinition INSTANCE = new ListSentenceViewModelDefinition();

    @Override
    public final SentenceViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // The repository comes from the SentenceRepository Factory, so each view model gets a new
        // one that still wraps the single SentenceDao.
        return new SentenceViewModel((SentenceRepository)scope.get(Reflection.getOrCreateKotlinClass(SentenceRepository.class), null, null));
    }
    ListSentenceViewModelDefinition() {
        super(2);
    }
}
