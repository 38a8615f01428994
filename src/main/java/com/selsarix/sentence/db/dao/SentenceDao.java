/*
 * Declares sentence access in three forms: direct calls that return one Sentence or an int count,
 * LiveData for observed lists and single rows, and PagingSource for paged lists. It also declares
 * insert, update and deletion by a string key. Direct calls return plain values, so each call
 * gives one result.
 */
package com.selsarix.sentence.db.dao;

import androidx.lifecycle.LiveData;

import com.selsarix.sentence.model.Sentence;

import androidx.paging.PagingSource;

import java.util.List;

public interface SentenceDao {

    Sentence getLatest();

    Sentence getById(int id);

    Sentence getRandom();

    LiveData<List<Sentence>> getAllLive();

    LiveData<List<Sentence>> observeByCategory(int category);

    LiveData<Sentence> observeById(int id);

    PagingSource<Integer, Sentence> pageAll();

    int countLiked();

    LiveData<List<Sentence>> observeFavorites(boolean favorite);

    List<Sentence> getByListLike(final String pattern);

    int countCreatedAfter(long time);

    LiveData<List<Sentence>> observeByUserId(final String userId);

    PagingSource<Integer, Sentence> pageByUserId(final String userId);

    Sentence getByFirebaseId(final String firebaseId);

    int countByUserId(final String userId);

    void insert(Sentence sentence);

    void update(Sentence sentence);

    void deleteByFirebaseId(final String firebaseId);
}
