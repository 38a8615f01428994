package com.selsarix.sentence.di.module;

import com.selsarix.sentence.db.SentenceDatabase;
import com.selsarix.sentence.db.dao.PictureSampleDao;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * PictureSampleDao is read from the database's getSentenceDao accessor, not from a getter bearing
 * its own name. PictureSampleRepository wraps what this returns.
 */
final class PictureSampleDaoDefinition extends Lambda<PictureSampleDao>
        implements Function2<j.a.b.l.a, j.a.b.i.a, PictureSampleDao> {
    public static final PictureSampleDaoDefinition INSTANCE = new PictureSampleDaoDefinition();

    @Override
    public final PictureSampleDao invoke(j.a.b.l.a $receiver, j.a.b.i.a it) {
        PictureSampleDao dao = ((SentenceDatabase)$receiver.e(Reflection.getOrCreateKotlinClass(SentenceDatabase.class), null, null)).getSentenceDao();
        return dao;
    }
    PictureSampleDaoDefinition() {
        super(2);
    }
}
