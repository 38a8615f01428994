/*
 * Koin definition registered as a Single, so Koin calls it once per container, lazily, when the
 * first DAO entry is resolved.
 */
package com.selsarix.sentence.di.module;

import com.selsarix.sentence.db.SentenceDatabase;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;

/**
 * Delegates to SentenceDatabase.companion.getDatabase with ModuleExtKt.androidContext(scope). Every DAO definition
 * reads its DAO from the object returned here.
 */
final class SentenceDatabaseDefinition extends Lambda<SentenceDatabase>
        implements Function2<Scope, DefinitionParameters, SentenceDatabase> {
    public static final SentenceDatabaseDefinition INSTANCE = new SentenceDatabaseDefinition();

    @Override
    public final SentenceDatabase invoke(Scope scope, DefinitionParameters parameters) {
        // androidContext fails if Koin was started without an Android context, so the database can
        // only be built after that setup.
        return SentenceDatabase.companion.getDatabase(ModuleExtKt.androidContext(scope));
    }
    SentenceDatabaseDefinition() {
        super(2);
    }
}
