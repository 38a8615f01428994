package com.selsarix.sentence.di.module;

import com.selsarix.sentence.db.repository.PictureSampleRepository;
import com.selsarix.sentence.viewmodel.SentenceViewModel;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the viewmodel-package SentenceViewModel, which takes a PictureSampleRepository. The
 * ui.list SentenceViewModel takes SentenceRepository instead and has its own definition.
 */
final class SentenceViewModelDefinition extends Lambda<SentenceViewModel>
        implements Function2<Scope, DefinitionParameters, SentenceViewModel> {
    public static final SentenceViewModelDefinition INSTANCE = new SentenceViewModelDefinition();

    @Override
    public final SentenceViewModel invoke(Scope scope, DefinitionParameters parameters) {
        return new SentenceViewModel(ModuleExtKt.androidApplication(scope), (PictureSampleRepository)scope.get(Reflection.getOrCreateKotlinClass(PictureSampleRepository.class), null, null));
    }
    SentenceViewModelDefinition() {
        super(2);
    }
}
