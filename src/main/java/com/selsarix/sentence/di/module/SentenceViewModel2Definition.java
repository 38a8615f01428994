package com.selsarix.sentence.di.module;

import com.selsarix.sentence.cloud.SentenceCloudRepository;
import com.selsarix.sentence.ui.music.MediaPlayerHelper;
import com.selsarix.sentence.db.repository.SentenceRepository;
import com.selsarix.sentence.viewmodel.SentenceViewModel2;

import j.a.a.b.b.b;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Needs three entries: SentenceRepository, SentenceCloudRepository and MediaPlayerHelper, passed
 * in the constructor's order. The two repositories are Factory entries, while MediaPlayerHelper is
 * a Single.
 */
final class SentenceViewModel2Definition extends Lambda<SentenceViewModel2>
        implements Function2<j.a.b.l.a, j.a.b.i.a, SentenceViewModel2> {
    public static final SentenceViewModel2Definition INSTANCE = new SentenceViewModel2Definition();

    @Override
    public final SentenceViewModel2 invoke(j.a.b.l.a $receiver, j.a.b.i.a it) {
        SentenceViewModel2 viewModel = new SentenceViewModel2(b.a($receiver), (SentenceRepository)$receiver.e(Reflection.getOrCreateKotlinClass(SentenceRepository.class), null, null), (SentenceCloudRepository)$receiver.e(Reflection.getOrCreateKotlinClass(SentenceCloudRepository.class), null, null),
                (MediaPlayerHelper)$receiver.e(Reflection.getOrCreateKotlinClass(MediaPlayerHelper.class), null, null));
        return viewModel;
    }
    SentenceViewModel2Definition() {
        super(2);
    }
}
