/*
 * Koin definition that reads the PictureSampleDao from the SentenceDatabase entry; as a Single it
 * runs once per Koin container, and the PictureSampleRepository Single then wraps that same DAO.
 */
package com.selsarix.sentence.di.module;

import com.selsarix.sentence.db.SentenceDatabase;
import com.selsarix.sentence.db.dao.PictureSampleDao;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * PictureSampleDao is read from the database's getPictureSampleDao accessor.
 * PictureSampleRepository wraps what this returns.
 */
final class PictureSampleDaoDefinition extends Lambda<PictureSampleDao>
        implements Function2<Scope, DefinitionParameters, PictureSampleDao> {
    public static final PictureSampleDaoDefinition INSTANCE = new PictureSampleDaoDefinition();

    @Override
    public final PictureSampleDao invoke(Scope scope, DefinitionParameters parameters) {
        // The DAO is taken from whichever SentenceDatabase the Single entry returned, so all the
        // picture DAOs and SentenceDao come from one database object.
        return ((SentenceDatabase)scope.get(Reflection.getOrCreateKotlinClass(SentenceDatabase.class), null, null)).getPictureSampleDao();
    }
    PictureSampleDaoDefinition() {
        super(2);
    }
}
