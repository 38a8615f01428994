package com.selsarix.sentence.db.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selsarix.sentence.data.sentence.FirestoreSource;
import com.selsarix.sentence.db.dao.SentenceDao;
import com.selsarix.sentence.model.Sentence;

import androidx.paging.PagingSource;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SentenceRepository extends FirestoreSource {

    private final String tag;

    private final SentenceDao sentenceDao;

    public SentenceRepository(SentenceDao sentenceDao) {
        super();
        this.sentenceDao = sentenceDao;
        // The class name prefixes the delete log line.
        String name = SentenceRepository.class.getName();
        this.tag = name;
        new MutableLiveData<>();
    }

    public final int countByUser(String userId) {
        return sentenceDao.countByUserId(userId);
    }

    /**
     * The DAO call runs on the caller's thread and the continuation is never used; returning
     * Unit.INSTANCE completes the call without suspending.
     */
    public final Object deleteSentence(String id, Continuation<? super Unit> continuation) {
        timber.log.Timber.d(tag + " delete " + id + " ");
        sentenceDao.deleteByFirebaseId(id);
        return Unit.INSTANCE;
    }

    public final LiveData<List<Sentence>> getSentences() {
        return sentenceDao.getAllLive();
    }

    public final int countSince(long date) {
        return sentenceDao.countCreatedAfter(date);
    }

    public final Sentence getFirstSentence() {
        return sentenceDao.getLatest();
    }

    public final Sentence getRandomSentence() {
        return sentenceDao.getRandom();
    }

    public final Sentence getSentenceById(String id) {
        return sentenceDao.getByFirebaseId(id);
    }

    public final Sentence getSentenceAt(int index) {
        return sentenceDao.getById(index);
    }

    public final LiveData<Sentence> getSentenceLiveData(int id) {
        return sentenceDao.observeById(id);
    }

    public final LiveData<List<Sentence>> getSentencesByPage(int categoryId) {
        return sentenceDao.observeByCategory(categoryId);
    }

    public final LiveData<List<Sentence>> getSentencesLive(String query) {
        return sentenceDao.observeByUserId(query);
    }

    public final List<Sentence> getSentencesList(String query) {
        return sentenceDao.getByListLike(query);
    }

    public final LiveData<List<Sentence>> getPublicSentences() {
        return sentenceDao.observeFavorites(true);
    }

    public final PagingSource<Integer, Sentence> getSentencePagingSource(String query) {
        return sentenceDao.pageByUserId(query);
    }

    public final PagingSource<Integer, Sentence> getAllSentencesPagingSource() {
        return sentenceDao.pageAll();
    }

    /**
     * True when at least one sentence is stored; an empty table gives false.
     */
    public final boolean hasSentences() {
        return sentenceDao.countLiked() > 0;
    }

    public final boolean hasSentencesFor(String userId) {
        return sentenceDao.countByUserId(userId) > 0;
    }

    /**
     * The write runs immediately, and Unit.INSTANCE marks completion without suspending, as in
     * deleteSentence and updateSentence.
     */
    public final Object insertSentence(Sentence sentence, Continuation<? super Unit> continuation) {
        sentenceDao.insert(sentence);
        return Unit.INSTANCE;
    }

    public final Object updateSentence(Sentence sentence, Continuation<? super Unit> continuation) {
        sentenceDao.update(sentence);
        return Unit.INSTANCE;
    }

}
