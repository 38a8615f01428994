/*
 * Declares read-only access to picture samples as one observable list.
 */
package com.selsarix.sentence.db.dao;

import androidx.lifecycle.LiveData;

import com.selsarix.sentence.model.PictureSample;

import java.util.List;

public interface PictureSampleDao {

    LiveData<List<PictureSample>> getAllSamples();

}
