/*
 * Koin definition that reads SentenceDao from the SentenceDatabase Single; registered as a Single
 * itself, so each new SentenceRepository from its Factory entry wraps this same DAO.
 */
package com.selsarix.sentence.di.module;

import com.selsarix.sentence.db.SentenceDatabase;
import com.selsarix.sentence.db.dao.SentenceDao;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * SentenceDao is read from the database's getSentenceDao accessor. SentenceRepository receives
 * whatever this accessor returns.
 */
final class SentenceDaoDefinition extends Lambda<SentenceDao>
        implements Function2<Scope, DefinitionParameters, SentenceDao> {
    public static final SentenceDaoDefinition INSTANCE = new SentenceDaoDefinition();

    @Override
    public final SentenceDao invoke(Scope scope, DefinitionParameters parameters) {
        // Resolving the database first means a request for any sentence view model can end up
        // building SentenceDatabase here.
        return ((SentenceDatabase)scope.get(Reflection.getOrCreateKotlinClass(SentenceDatabase.class), null, null)).getSentenceDao();
    }
    SentenceDaoDefinition() {
        super(2);
    }
}
