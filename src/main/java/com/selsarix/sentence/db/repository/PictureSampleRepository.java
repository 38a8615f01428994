package com.selsarix.sentence.db.repository;

import androidx.lifecycle.LiveData;

import com.selsarix.sentence.db.dao.PictureSampleDao;
import com.selsarix.sentence.model.PictureSample;

import java.util.List;

/**
 * Exposes the stored picture samples as LiveData. The LiveData is fetched once in the constructor,
 * so every getSamples call returns that same instance.
 */
public final class PictureSampleRepository {

    private final LiveData<List<PictureSample>> samples;

    private final PictureSampleDao dao;

    public PictureSampleRepository(PictureSampleDao pictureSampleDao) {
        this.dao = pictureSampleDao;
        this.samples = pictureSampleDao.getAllSamples();
    }

    public final LiveData<List<PictureSample>> getSamples() {
        return samples;
    }

}
