package com.selsarix.sentence.di.module;

import com.selsarix.sentence.db.repository.PictureEditRepository;
import com.selsarix.sentence.viewmodel.PictureEditViewModel;

import j.a.a.b.b.b;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Needs the PictureEditRepository entry, which is itself built on PictureEditDao; removing either
 * breaks this view model. The first argument comes from b.a($receiver).
 */
final class PictureEditViewModelDefinition extends Lambda<PictureEditViewModel>
        implements Function2<j.a.b.l.a, j.a.b.i.a, PictureEditViewModel> {
    public static final PictureEditViewModelDefinition INSTANCE = new PictureEditViewModelDefinition();

    @Override
    public final PictureEditViewModel invoke(j.a.b.l.a $receiver, j.a.b.i.a it) {
        PictureEditViewModel viewModel = new PictureEditViewModel(b.a($receiver), (PictureEditRepository)$receiver.e(Reflection.getOrCreateKotlinClass(PictureEditRepository.class), null, null));
        return viewModel;
    }
    PictureEditViewModelDefinition() {
        super(2);
    }
}
