/*
 * Koin definition for PictureEditViewModel, registered as a Factory view model, so each request
 * builds a new view model while the repository argument stays the same shared Single.
 */
package com.selsarix.sentence.di.module;

import com.selsarix.sentence.db.repository.PictureEditRepository;
import com.selsarix.sentence.viewmodel.PictureEditViewModel;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Needs the PictureEditRepository entry, which is itself built on PictureEditDao; removing either
 * breaks this view model. The first argument comes from ModuleExtKt.androidApplication(scope).
 */
final class PictureEditViewModelDefinition extends Lambda<PictureEditViewModel>
        implements Function2<Scope, DefinitionParameters, PictureEditViewModel> {
    public static final PictureEditViewModelDefinition INSTANCE = new PictureEditViewModelDefinition();

    @Override
    public final PictureEditViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Arguments are resolved left to right: androidApplication first, then
        // PictureEditRepository, which in turn pulls PictureEditDao and the SentenceDatabase if
        // they do not exist yet.
        return new PictureEditViewModel(ModuleExtKt.androidApplication(scope), (PictureEditRepository)scope.get(Reflection.getOrCreateKotlinClass(PictureEditRepository.class), null, null));
    }
    PictureEditViewModelDefinition() {
        super(2);
    }
}
