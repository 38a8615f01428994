package com.selsarix.sentence.di.module;

import com.selsarix.sentence.db.SentenceDatabase;
import com.selsarix.sentence.db.dao.PictureSaveDao;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Reads PictureSaveDao from the database's getPictureSaveDao accessor. PictureSaveRepository, and
 * through it SavedViewModel, uses what this returns.
 */
final class PictureSaveDaoDefinition extends Lambda<PictureSaveDao>
        implements Function2<j.a.b.l.a, j.a.b.i.a, PictureSaveDao> {
    public static final PictureSaveDaoDefinition INSTANCE = new PictureSaveDaoDefinition();

    @Override
    public final PictureSaveDao invoke(j.a.b.l.a $receiver, j.a.b.i.a it) {
        PictureSaveDao dao = ((SentenceDatabase)$receiver.e(Reflection.getOrCreateKotlinClass(SentenceDatabase.class), null, null)).getPictureSaveDao();
        return dao;
    }
    PictureSaveDaoDefinition() {
        super(2);
    }
}
