/*
 * Supplies a Koin definition function: invoke ignores its parameters and builds a
 * PictureSampleViewModel from the scope's Android Application and a PictureSampleRepository
 * resolved from the same scope.
 */
package com.selsarix.sentence.di.module;

import com.selsarix.sentence.db.repository.PictureSampleRepository;
import com.selsarix.sentence.viewmodel.PictureSampleViewModel;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the PictureSampleViewModel, which takes a PictureSampleRepository.
 */
final class PictureSampleViewModelDefinition extends Lambda<PictureSampleViewModel>
        implements Function2<Scope, DefinitionParameters, PictureSampleViewModel> {
    /**
     * One shared instance, which has no fields, serves every resolution.
     */
    public static final PictureSampleViewModelDefinition INSTANCE = new PictureSampleViewModelDefinition();

    @Override
    public final PictureSampleViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // The repository is looked up by class, with no qualifier and no parameters.
        return new PictureSampleViewModel(ModuleExtKt.androidApplication(scope), (PictureSampleRepository)scope.get(Reflection.getOrCreateKotlinClass(PictureSampleRepository.class), null, null));
    }
    PictureSampleViewModelDefinition() {
        // Arity 2 matches the Function2 signature of invoke.
        super(2);
    }
}
