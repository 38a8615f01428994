package com.selsarix.sentence.di.module;

import com.selsarix.sentence.cloud.SentenceCloudRepository;
import com.selsarix.sentence.dialog.login.CloudViewModel;

import j.a.a.b.b.b;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds CloudViewModel on the SentenceCloudRepository entry alone. That repository takes no
 * constructor arguments, so this chain needs no database entry.
 */
final class CloudViewModelDefinition extends Lambda<CloudViewModel>
        implements Function2<j.a.b.l.a, j.a.b.i.a, CloudViewModel> {
    public static final CloudViewModelDefinition INSTANCE = new CloudViewModelDefinition();

    @Override
    public final CloudViewModel invoke(j.a.b.l.a $receiver, j.a.b.i.a it) {
        CloudViewModel viewModel = new CloudViewModel(b.a($receiver), (SentenceCloudRepository)$receiver.e(Reflection.getOrCreateKotlinClass(SentenceCloudRepository.class), null, null));
        return viewModel;
    }
    CloudViewModelDefinition() {
        super(2);
    }
}
