package com.selsarix.sentence.di.module;

import com.selsarix.sentence.cloud.SentenceCloudRepository;
import com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.UserLikeViewModel;
import com.selsarix.sentence.db.repository.SentenceRepository;

import j.a.a.b.b.b;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Takes the SentenceRepository and SentenceCloudRepository entries, in that order, after
 * b.a($receiver). ProfileViewModel takes the same two repositories in reverse order, so the orders
 * are not interchangeable.
 */
final class UserLikeViewModelDefinition extends Lambda<UserLikeViewModel>
        implements Function2<j.a.b.l.a, j.a.b.i.a, UserLikeViewModel> {
    public static final UserLikeViewModelDefinition INSTANCE = new UserLikeViewModelDefinition();

    @Override
    public final UserLikeViewModel invoke(j.a.b.l.a $receiver, j.a.b.i.a it) {
        UserLikeViewModel viewModel = new UserLikeViewModel(b.a($receiver), (SentenceRepository)$receiver.e(Reflection.getOrCreateKotlinClass(SentenceRepository.class), null, null), (SentenceCloudRepository)$receiver.e(Reflection.getOrCreateKotlinClass(SentenceCloudRepository.class), null, null));
        return viewModel;
    }
    UserLikeViewModelDefinition() {
        super(2);
    }
}
