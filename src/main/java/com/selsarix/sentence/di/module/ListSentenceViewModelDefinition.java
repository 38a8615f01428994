package com.selsarix.sentence.di.module;

import com.selsarix.sentence.db.repository.SentenceRepository;
import com.selsarix.sentence.ui.list.SentenceViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds com.selsarix.sentence.ui.list.SentenceViewModel, not the viewmodel-package class. Unlike
 * the other view models, it takes only SentenceRepository, with no b.a($receiver) argument.
 */
final class ListSentenceViewModelDefinition extends Lambda<SentenceViewModel>
        implements Function2<j.a.b.l.a, j.a.b.i.a, SentenceViewModel> {
    public static final ListSentenceViewModelDefinition INSTANCE = new ListSentenceViewModelDefinition();

    @Override
    public final SentenceViewModel invoke(j.a.b.l.a $receiver, j.a.b.i.a it) {
        SentenceViewModel viewModel = new SentenceViewModel((SentenceRepository)$receiver.e(Reflection.getOrCreateKotlinClass(SentenceRepository.class), null, null));
        return viewModel;
    }
    ListSentenceViewModelDefinition() {
        super(2);
    }
}
