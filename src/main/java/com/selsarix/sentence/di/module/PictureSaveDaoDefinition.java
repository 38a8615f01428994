/*
 * Koin definition reading PictureSaveDao from the shared SentenceDatabase through
 * getPictureSaveDao; registered as a Single, and PictureSaveRepository is built on it.
 */
package com.selsarix.sentence.di.module;

import com.selsarix.sentence.db.SentenceDatabase;
import com.selsarix.sentence.db.dao.PictureSaveDao;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class PictureSaveDaoDefinition extends Lambda<PictureSaveDao>
        implements Function2<Scope, DefinitionParameters, PictureSaveDao> {
    public static final PictureSaveDaoDefinition INSTANCE = new PictureSaveDaoDefinition();

    @Override
    public final PictureSaveDao invoke(Scope scope, DefinitionParameters parameters) {
        // Same pattern as the other DAO definitions; only the accessor differs, so every DAO
        // shares the database returned by its Single entry.
        return ((SentenceDatabase)scope.get(Reflection.getOrCreateKotlinClass(SentenceDatabase.class), null, null)).getPictureSaveDao();
    }
    PictureSaveDaoDefinition() {
        super(2);
    }
}
