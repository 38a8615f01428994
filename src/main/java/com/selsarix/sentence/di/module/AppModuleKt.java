package com.selsarix.sentence.di.module;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

/**
 * Koin module holding the app's database, repository and view model definitions.
 */
public final class AppModuleKt {
    /**
     * Built once when the class loads; getModule always returns this same object.
     */
    private static final Module module = ModuleKt.module(false, false, AppModuleDefinition.INSTANCE);

    public static final Module getModule() {
        return module;
    }
}
