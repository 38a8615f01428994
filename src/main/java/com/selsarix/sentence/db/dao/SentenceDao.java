package com.selsarix.sentence.db.dao;

import androidx.lifecycle.LiveData;

import com.selsarix.sentence.model.Sentence;

import androidx.paging.PagingSource;

import java.util.List;

/**
 * Operations on stored Sentence records, returned either as plain values or as LiveData that
 * observers can follow.
 */
public interface SentenceDao {

    Sentence getLatest();

    Sentence getById(int id);

    Sentence getRandom();

    LiveData<List<Sentence>> getAllLive();

    LiveData<List<Sentence>> observeByCategory(int category);

    LiveData<Sentence> observeById(int id);

    PagingSource<Integer, Sentence> pageAll();

    int count();

    LiveData<List<Sentence>> observeFavorites(boolean favorite);

    List<Sentence> getAllByText(final String text);

    int deleteById(long id);

    LiveData<List<Sentence>> observeByText(final String text);

    PagingSource<Integer, Sentence> pageByText(final String text);

    Sentence getFirstByText(final String text);

    int countByText(final String text);

    void insert(Sentence sentence);

    void update(Sentence sentence);

    void deleteByText(final String text);
}
