package com.selsarix.sentence.di.module;

import com.selsarix.sentence.cloud.SentenceCloudRepository;
import com.selsarix.sentence.com.selsarix.sentence.ui.profile.ProfileViewModel;
import com.selsarix.sentence.db.repository.SentenceRepository;

import j.a.a.b.b.b;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Takes SentenceCloudRepository before SentenceRepository, the reverse of UserLikeViewModel. Keep
 * each order when editing either constructor call.
 */
final class ProfileViewModelDefinition extends Lambda<ProfileViewModel>
        implements Function2<j.a.b.l.a, j.a.b.i.a, ProfileViewModel> {
    public static final ProfileViewModelDefinition INSTANCE = new ProfileViewModelDefinition();

    @Override
    public final ProfileViewModel invoke(j.a.b.l.a $receiver, j.a.b.i.a it) {
        ProfileViewModel viewModel = new ProfileViewModel(b.a($receiver), (SentenceCloudRepository)$receiver.e(Reflection.getOrCreateKotlinClass(SentenceCloudRepository.class), null, null), (SentenceRepository)$receiver.e(Reflection.getOrCreateKotlinClass(SentenceRepository.class), null, null));
        return viewModel;
    }
    ProfileViewModelDefinition() {
        super(2);
    }
}
