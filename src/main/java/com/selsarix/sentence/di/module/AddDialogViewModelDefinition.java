/*
 * Koin definition function that builds an AddDialogViewModel from the Android application and a
 * SentenceRepository resolved from the same scope; AppModuleDefinition registers its shared
 * INSTANCE as a Factory view model entry.
 */
package com.selsarix.sentence.di.module;

import com.selsarix.sentence.data.sentence.AddDialogViewModel;
import com.selsarix.sentence.db.repository.SentenceRepository;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds AddDialogViewModel on the SentenceRepository entry. That entry wraps SentenceDao, which
 * is taken from the database's getSentenceDao accessor.
 */
final class AddDialogViewModelDefinition extends Lambda<AddDialogViewModel>
        implements Function2<Scope, DefinitionParameters, AddDialogViewModel> {
    public static final AddDialogViewModelDefinition INSTANCE = new AddDialogViewModelDefinition();

    @Override
    public final AddDialogViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // SentenceRepository is a Factory entry, so each new view model gets its own repository,
        // though all of them share the single SentenceDao underneath.
        return new AddDialogViewModel(ModuleExtKt.androidApplication(scope), (SentenceRepository)scope.get(Reflection.getOrCreateKotlinClass(SentenceRepository.class), null, null));
    }
    AddDialogViewModelDefinition() {
        super(2);
    }
}
