/*
 * Thin layer over PictureEditDao that stores picture edits and reads them back filtered by an
 * integer type, both as a count and as a list.
 */
package com.selsarix.sentence.db.repository;

import com.selsarix.sentence.db.dao.PictureEditDao;
import com.selsarix.sentence.model.PictureEdit;

import java.util.List;

public final class PictureEditRepository {

    private final PictureEditDao dao;

    public PictureEditRepository(PictureEditDao pictureEditDao) {
        this.dao = pictureEditDao;
        pictureEditDao.getAllEdits();
    }

    public final void saveEdit(PictureEdit pictureEdit) {
        dao.insert(pictureEdit);
    }

    /**
     * Returns the DAO's count for that type directly; a type with no edits gives whatever the DAO
     * returns for no rows.
     */
    public final int countEdits(int type) {
        return dao.countByType(type);
    }

    public final List<PictureEdit> getEdits(int type) {
        return dao.getEditsByType(type);
    }

}
