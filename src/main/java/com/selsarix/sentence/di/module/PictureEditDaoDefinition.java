package com.selsarix.sentence.di.module;

import com.selsarix.sentence.db.SentenceDatabase;
import com.selsarix.sentence.db.dao.PictureEditDao;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * PictureEditDao is read from the database's getCommentDao accessor. PictureEditRepository, and
 * through it PictureEditViewModel, uses what this returns.
 */
final class PictureEditDaoDefinition extends Lambda<PictureEditDao>
        implements Function2<j.a.b.l.a, j.a.b.i.a, PictureEditDao> {
    public static final PictureEditDaoDefinition INSTANCE = new PictureEditDaoDefinition();

    @Override
    public final PictureEditDao invoke(j.a.b.l.a $receiver, j.a.b.i.a it) {
        PictureEditDao dao = ((SentenceDatabase)$receiver.e(Reflection.getOrCreateKotlinClass(SentenceDatabase.class), null, null)).getCommentDao();
        return dao;
    }
    PictureEditDaoDefinition() {
        super(2);
    }
}
