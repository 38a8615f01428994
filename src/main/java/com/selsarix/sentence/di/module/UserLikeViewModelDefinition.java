/*
 * Koin definition building UserLikeViewModel as a Factory view model, each time with the Android
 * application plus fresh instances of the local and cloud sentence repositories.
 */
package com.selsarix.sentence.di.module;

import com.selsarix.sentence.cloud.SentenceCloudRepository;
import com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.UserLikeViewModel;
import com.selsarix.sentence.db.repository.SentenceRepository;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Takes the SentenceRepository and SentenceCloudRepository entries, in that order, after
 * ModuleExtKt.androidApplication(scope). ProfileViewModel takes the same two repositories in reverse order, so the orders
 * are not interchangeable.
 */
final class UserLikeViewModelDefinition extends Lambda<UserLikeViewModel>
        implements Function2<Scope, DefinitionParameters, UserLikeViewModel> {
    public static final UserLikeViewModelDefinition INSTANCE = new UserLikeViewModelDefinition();

    @Override
    public final UserLikeViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Both repository entries are Factories, so each call creates two new repository objects;
        // only the SentenceDao under SentenceRepository is shared with other view models. A lookup
        // that finds no matching definition fails here, when the view model is requested, rather
        // than when the module loads.
        return new UserLikeViewModel(ModuleExtKt.androidApplication(scope), (SentenceRepository)scope.get(Reflection.getOrCreateKotlinClass(SentenceRepository.class), null, null), (SentenceCloudRepository)scope.get(Reflection.getOrCreateKotlinClass(SentenceCloudRepository.class), null, null));
    }
    UserLikeViewModelDefinition() {
        super(2);
    }
}
