package com.selsarix.sentence.di.module;

import com.selsarix.sentence.db.dao.PictureSampleDao;
import com.selsarix.sentence.db.repository.PictureSampleRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a PictureSampleRepository around the PictureSampleDao entry. That DAO, and the database
 * it is read from, must stay registered in AppModuleDefinition.
 */
final class PictureSampleRepositoryDefinition extends Lambda<PictureSampleRepository>
        implements Function2<j.a.b.l.a, j.a.b.i.a, PictureSampleRepository> {
    public static final PictureSampleRepositoryDefinition INSTANCE = new PictureSampleRepositoryDefinition();

    @Override
    public final PictureSampleRepository invoke(j.a.b.l.a $receiver, j.a.b.i.a it) {
        PictureSampleRepository repository = new PictureSampleRepository((PictureSampleDao)$receiver.e(Reflection.getOrCreateKotlinClass(PictureSampleDao.class), null, null));
        return repository;
    }
    /**
     * Arity 2 matches Function2.
     */
    PictureSampleRepositoryDefinition() {
        super(2);
    }
}
