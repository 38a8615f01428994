/*
 * Koin definition that builds a CloudViewModel from the Android application and a
 * SentenceCloudRepository; AppModuleDefinition registers it as a Factory view model.
 */
package com.selsarix.sentence.di.module;

import com.selsarix.sentence.cloud.SentenceCloudRepository;
import com.selsarix.sentence.dialog.login.CloudViewModel;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class CloudViewModelDefinition extends Lambda<CloudViewModel>
        implements Function2<Scope, DefinitionParameters, CloudViewModel> {
    public static final CloudViewModelDefinition INSTANCE = new CloudViewModelDefinition();

    @Override
    public final CloudViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // SentenceCloudRepository is a Factory with a no-argument constructor, so each
        // CloudViewModel gets a fresh repository that no other view model shares.
        return new CloudViewModel(ModuleExtKt.androidApplication(scope), (SentenceCloudRepository)scope.get(Reflection.getOrCreateKotlinClass(SentenceCloudRepository.class), null, null));
    }
    CloudViewModelDefinition() {
        super(2);
    }
}
