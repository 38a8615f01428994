package com.selsarix.sentence.db.repository;

import androidx.lifecycle.LiveData;

import com.selsarix.sentence.db.dao.PictureSaveDao;
import com.selsarix.sentence.model.PictureSave;

import java.util.List;

/**
 * Deletes and observes saved pictures through PictureSaveDao. getSaves asks the DAO on each call
 * instead of keeping one LiveData.
 */
public final class PictureSaveRepository {

    private final PictureSaveDao dao;

    public PictureSaveRepository(PictureSaveDao pictureSaveDao) {
        this.dao = pictureSaveDao;
    }

    public final void deleteSave(PictureSave pictureSave) {
        dao.delete(pictureSave);
    }

    public final LiveData<List<PictureSave>> getSaves() {
        return dao.getAllSaves();
    }
}
