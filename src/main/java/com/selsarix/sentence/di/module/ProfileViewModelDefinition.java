/*
 * Koin definition for ProfileViewModel, registered as a Factory view model, combining the Android
 * application with both the cloud and the local sentence repository.
 */
package com.selsarix.sentence.di.module;

import com.selsarix.sentence.cloud.SentenceCloudRepository;
import com.selsarix.sentence.com.selsarix.sentence.ui.profile.ProfileViewModel;
import com.selsarix.sentence.db.repository.SentenceRepository;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ProfileViewModelDefinition extends Lambda<ProfileViewModel>
        implements Function2<Scope, DefinitionParameters, ProfileViewModel> {
    public static final ProfileViewModelDefinition INSTANCE = new ProfileViewModelDefinition();

    @Override
    public final ProfileViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Argument order is application, SentenceCloudRepository, SentenceRepository; both
        // repositories are Factories, so each ProfileViewModel gets fresh instances of each, with
        // the local one still over the shared SentenceDao.
        return new ProfileViewModel(ModuleExtKt.androidApplication(scope), (SentenceCloudRepository)scope.get(Reflection.getOrCreateKotlinClass(SentenceCloudRepository.class), null, null), (SentenceRepository)scope.get(Reflection.getOrCreateKotlinClass(SentenceRepository.class), null, null));
    }
    ProfileViewModelDefinition() {
        super(2);
    }
}
