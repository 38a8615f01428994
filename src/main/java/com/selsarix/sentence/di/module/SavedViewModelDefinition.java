/*
 * Koin definition for SavedViewModel, registered as a Factory view model; each one gets the
 * Android application and the PictureSaveRepository Single.
 */
package com.selsarix.sentence.di.module;

import com.selsarix.sentence.db.repository.PictureSaveRepository;
import com.selsarix.sentence.viewmodel.SavedViewModel;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class SavedViewModelDefinition extends Lambda<SavedViewModel>
        implements Function2<Scope, DefinitionParameters, SavedViewModel> {
    public static final SavedViewModelDefinition INSTANCE = new SavedViewModelDefinition();

    @Override
    public final SavedViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Because the repository is a Single, every SavedViewModel created through Koin shares one
        // PictureSaveRepository and the one PictureSaveDao beneath it, so data changed through one
        // view model is seen through the same repository by the others.
        return new SavedViewModel(ModuleExtKt.androidApplication(scope), (PictureSaveRepository)scope.get(Reflection.getOrCreateKotlinClass(PictureSaveRepository.class), null, null));
    }
    SavedViewModelDefinition() {
        super(2);
    }
}
