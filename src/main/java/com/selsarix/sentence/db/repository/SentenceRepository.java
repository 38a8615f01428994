/*
 * Wraps SentenceDao for local sentence storage, offering counts, single lookups, LiveData streams
 * and PagingSources to the rest of the app. The methods that take a Continuation have Kotlin
 * suspend-style signatures, but they run the DAO call at once on the calling thread and return
 * Unit. Although the class extends FirestoreSource, every method shown uses only the DAO.
 */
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
        this.tag = SentenceRepository.class.getName();
        new MutableLiveData<>();
    }

    public final int countByUser(String userId) {
        return sentenceDao.countByUserId(userId);
    }

    /**
     * Deletes by the Firebase string id, not by the local int id that getSentenceAt uses.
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

    public final Sentence getLatestSentence() {
        return sentenceDao.getLatest();
    }

    public final Sentence getRandomSentence() {
        return sentenceDao.getRandom();
    }

    /**
     * Looks up by Firebase string id; getSentenceAt and getSentenceLiveData use the local int id
     * instead.
     */
    public final Sentence getSentenceById(String id) {
        return sentenceDao.getByFirebaseId(id);
    }

    public final Sentence getSentenceAt(int id) {
        return sentenceDao.getById(id);
    }

    public final LiveData<Sentence> getSentenceLiveData(int id) {
        return sentenceDao.observeById(id);
    }

    public final LiveData<List<Sentence>> getSentencesByCategory(int categoryId) {
        return sentenceDao.observeByCategory(categoryId);
    }

    public final LiveData<List<Sentence>> getSentencesByUser(String userId) {
        return sentenceDao.observeByUserId(userId);
    }

    public final List<Sentence> getSentencesByListLike(String pattern) {
        return sentenceDao.getByListLike(pattern);
    }

    /**
     * Passing true selects the sentences flagged as favorites.
     */
    public final LiveData<List<Sentence>> getLikedSentences() {
        return sentenceDao.observeFavorites(true);
    }

    /**
     * Paging needs a new PagingSource after each invalidation, so callers should call this again
     * each time rather than keep the returned one.
     */
    public final PagingSource<Integer, Sentence> getSentencePagingSource(String userId) {
        return sentenceDao.pageByUserId(userId);
    }

    public final PagingSource<Integer, Sentence> getAllSentencesPagingSource() {
        return sentenceDao.pageAll();
    }

    /**
     * True when at least one stored sentence is liked; none liked gives false.
     */
    public final boolean hasLikedSentences() {
        return sentenceDao.countLiked() > 0;
    }

    /**
     * Uses the same count as countByUser, reduced to whether any sentence exists for that user.
     */
    public final boolean hasSentencesFor(String userId) {
        return sentenceDao.countByUserId(userId) > 0;
    }

    /**
     * The DAO insert runs on the calling thread before Unit is returned.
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
