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
 * ModuleExtKt.androidApplication($receiver). ProfileViewModel takes the same two repositories in reverse order, so the orders
 * are not interchangeable.
 */
final class UserLikeViewModelDefinition extends Lambda<UserLikeViewModel>
        implements Function2<Scope, DefinitionParameters, UserLikeViewModel> {
    public static final UserLikeViewModelDefinition INSTANCE = new UserLikeViewModelDefinition();

    @Override
    public final UserLikeViewModel invoke(Scope $receiver, DefinitionParameters it) {
        UserLikeViewModel viewModel = new UserLikeViewModel(ModuleExtKt.androidApplication($receiver), (SentenceRepository)$receiver.get(Reflection.getOrCreateKotlinClass(SentenceRepository.class), null, null), (SentenceCloudRepository)$receiver.get(Reflection.getOrCreateKotlinClass(SentenceCloudRepository.class), null, null));
        return viewModel;
    }
    UserLikeViewModelDefinition() {
        super(2);
    }
}
