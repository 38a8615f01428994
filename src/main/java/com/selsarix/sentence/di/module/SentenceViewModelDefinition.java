package com.selsarix.sentence.di.module;

import com.selsarix.sentence.db.repository.PictureSampleRepository;
import com.selsarix.sentence.viewmodel.SentenceViewModel;

import j.a.a.b.b.b;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the viewmodel-package SentenceViewModel, which takes a PictureSampleRepository. The
 * ui.list SentenceViewModel takes SentenceRepository instead and has its own definition.
 */
final class SentenceViewModelDefinition extends Lambda<SentenceViewModel>
        implements Function2<j.a.b.l.a, j.a.b.i.a, SentenceViewModel> {
    public static final SentenceViewModelDefinition INSTANCE = new SentenceViewModelDefinition();

    @Override
    public final SentenceViewModel invoke(j.a.b.l.a $receiver, j.a.b.i.a it) {
        SentenceViewModel viewModel = new SentenceViewModel(b.a($receiver), (PictureSampleRepository)$receiver.e(Reflection.getOrCreateKotlinClass(PictureSampleRepository.class), null, null));
        return viewModel;
    }
    SentenceViewModelDefinition() {
        super(2);
    }
}
