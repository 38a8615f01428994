/*
 * Declares saved-picture storage: an observable list of all saves, plus single insert and delete.
 */
package com.selsarix.sentence.db.dao;

import androidx.lifecycle.LiveData;

import com.selsarix.sentence.model.PictureSave;

import java.util.List;

public interface PictureSaveDao {
    LiveData<List<PictureSave>> getAllSaves();

    void delete(PictureSave item);

    void insert(PictureSave save);
}
