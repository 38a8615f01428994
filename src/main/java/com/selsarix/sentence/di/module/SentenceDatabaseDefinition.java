package com.selsarix.sentence.di.module;

import com.selsarix.sentence.db.SentenceDatabase;

import j.a.a.b.b.b;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Delegates to SentenceDatabase.Companion.getInstance with b.b($receiver). Every DAO definition
 * reads its DAO from the object returned here.
 */
final class SentenceDatabaseDefinition extends Lambda<SentenceDatabase>
        implements Function2<j.a.b.l.a, j.a.b.i.a, SentenceDatabase> {
    public static final SentenceDatabaseDefinition INSTANCE = new SentenceDatabaseDefinition();

    @Override
    public final SentenceDatabase invoke(j.a.b.l.a $receiver, j.a.b.i.a it) {
        SentenceDatabase database = SentenceDatabase.Companion.getInstance(b.b($receiver));
        return database;
    }
    SentenceDatabaseDefinition() {
        super(2);
    }
}
