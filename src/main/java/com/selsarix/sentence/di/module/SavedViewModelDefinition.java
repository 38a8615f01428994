package com.selsarix.sentence.di.module;

import com.selsarix.sentence.db.repository.PictureSaveRepository;
import com.selsarix.sentence.viewmodel.SavedViewModel;

import j.a.a.b.b.b;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds SavedViewModel on the PictureSaveRepository entry, which in turn needs PictureSaveDao
 * from the database. All three must stay registered.
 */
final class SavedViewModelDefinition extends Lambda<SavedViewModel>
        implements Function2<j.a.b.l.a, j.a.b.i.a, SavedViewModel> {
    public static final SavedViewModelDefinition INSTANCE = new SavedViewModelDefinition();

    @Override
    public final SavedViewModel invoke(j.a.b.l.a $receiver, j.a.b.i.a it) {
        SavedViewModel viewModel = new SavedViewModel(b.a($receiver), (PictureSaveRepository)$receiver.e(Reflection.getOrCreateKotlinClass(PictureSaveRepository.class), null, null));
        return viewModel;
    }
    SavedViewModelDefinition() {
        super(2);
    }
}
