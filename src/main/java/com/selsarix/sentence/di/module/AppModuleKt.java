package com.selsarix.sentence.di.module;

/**
 * Koin module holding the app's database, repository and view model definitions.
 */
public final class AppModuleKt {
    /**
     * Built once when the class loads; getModule always returns this same object.
     */
    private static final j.a.b.h.a module = j.a.c.a.b(false, false, AppModuleDefinition.INSTANCE, 3, null);

    public static final j.a.b.h.a getModule() {
        return module;
    }
}
