package com.selsarix.sentence.di.module;

import com.selsarix.sentence.data.sentence.AddDialogViewModel;
import com.selsarix.sentence.db.repository.SentenceRepository;

import j.a.a.b.b.b;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds AddDialogViewModel on the SentenceRepository entry. That entry wraps SentenceDao, which
 * is taken from the database's getLikeDao accessor.
 */
final class AddDialogViewModelDefinition extends Lambda<AddDialogViewModel>
        implements Function2<j.a.b.l.a, j.a.b.i.a, AddDialogViewModel> {
    public static final AddDialogViewModelDefinition INSTANCE = new AddDialogViewModelDefinition();

    @Override
    public final AddDialogViewModel invoke(j.a.b.l.a $receiver, j.a.b.i.a it) {
        AddDialogViewModel viewModel = new AddDialogViewModel(b.a($receiver), (SentenceRepository)$receiver.e(Reflection.getOrCreateKotlinClass(SentenceRepository.class), null, null));
        return viewModel;
    }
    AddDialogViewModelDefinition() {
        super(2);
    }
}
