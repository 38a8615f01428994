/*
 * Koin definition that builds RankViewModel from the Android application only; AppModuleDefinition
 * registers it as a Factory view model, so each request gets a new instance.
 */
package com.selsarix.sentence.di.module;

import com.selsarix.sentence.com.selsarix.sentence.ui.rank.RankViewModel;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;

/**
 * RankViewModel takes only ModuleExtKt.androidApplication(scope), so it depends on no other entry of the module.
 */
final class RankViewModelDefinition extends Lambda<RankViewModel>
        implements Function2<Scope, DefinitionParameters, RankViewModel> {
    public static final RankViewModelDefinition INSTANCE = new RankViewModelDefinition();

    @Override
    public final RankViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // androidApplication fails unless Koin was started with an Android context that is an
        // Application, so this view model cannot be built before that setup.
        return new RankViewModel(ModuleExtKt.androidApplication(scope));
    }
    RankViewModelDefinition() {
        super(2);
    }
}
