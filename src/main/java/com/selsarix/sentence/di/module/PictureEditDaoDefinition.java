/*
 * Koin definition that hands out the PictureEditDao from the SentenceDatabase Single; registered
 * as a Single itself, so the accessor runs once per Koin container and PictureEditRepository gets
 * that result.
 */
package com.selsarix.sentence.di.module;

import com.selsarix.sentence.db.SentenceDatabase;
import com.selsarix.sentence.db.dao.PictureEditDao;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * PictureEditDao is read from the database's getPictureEditDao accessor. PictureEditRepository, and
 * through it PictureEditViewModel, uses what this returns.
 */
final class PictureEditDaoDefinition extends Lambda<PictureEditDao>
        implements Function2<Scope, DefinitionParameters, PictureEditDao> {
    public static final PictureEditDaoDefinition INSTANCE = new PictureEditDaoDefinition();

    @Override
    public final PictureEditDao invoke(Scope scope, DefinitionParameters parameters) {
        // Resolving SentenceDatabase here triggers its own definition first if nothing has
        // requested the database yet.
        return ((SentenceDatabase)scope.get(Reflection.getOrCreateKotlinClass(SentenceDatabase.class), null, null)).getPictureEditDao();
    }
    PictureEditDaoDefinition() {
        super(2);
    }
}
