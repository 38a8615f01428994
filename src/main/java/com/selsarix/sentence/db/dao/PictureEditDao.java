/*
 * Declares picture-edit storage: an observable list of all edits, single inserts, and per-type
 * lookup and counting.
 */
package com.selsarix.sentence.db.dao;

import androidx.lifecycle.LiveData;

import com.selsarix.sentence.model.PictureEdit;

import java.util.List;

public interface PictureEditDao {

    LiveData<List<PictureEdit>> getAllEdits();

    void insert(PictureEdit edit);

    List<PictureEdit> getEditsByType(int type);

    int countByType(int type);

}
