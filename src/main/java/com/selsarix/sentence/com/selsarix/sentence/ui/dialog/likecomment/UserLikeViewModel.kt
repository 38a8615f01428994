/*
 * Backs a bottom dialog that lists who liked a sentence and its comments. Setting sentenceId loads
 * the sentence from the local repository, and each sentence emission starts a Firestore lookup of
 * the liking users. The two pagers read the current sentence only when a new paging source is
 * built, so the sentence should be loaded before paging starts or the pager refreshed afterwards.
 * The loading flag is shared by the lookup, comment upload and comment deletion.
 */
package com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.liveData
import com.selsarix.sentence.cloud.SentenceCloudRepository
import com.selsarix.sentence.com.selsarix.sentence.model.CommentUpload
import com.selsarix.sentence.com.selsarix.sentence.model.User
import com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.comment.UserCommentPagingSource
import com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.like.UserLikePagingSource
import com.selsarix.sentence.db.repository.SentenceRepository
import com.selsarix.sentence.model.Sentence
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class UserLikeViewModel(
    application: Application,
    repository: SentenceRepository,
    private val cloudRepository: SentenceCloudRepository
) : AndroidViewModel(application) {

    /**
     * Used only as a prefix in log messages. It is taken from the dialog class rather than this
     * one.
     */
    private val className = UserLikeCommentBottomDialog::class.java.name
    val sentenceId = MutableLiveData<Int>()
    /**
     * Each new id swaps the source to the repository LiveData for that id. It emits only while
     * something observes sentence, directly or through likeUsers.
     */
    val sentence: LiveData<Sentence> = Transformations.switchMap(sentenceId) { id ->
        repository.getSentenceLiveData(id)
    }

    val loading = MutableLiveData<Boolean>().apply { value = false }
    val searchText = MutableLiveData<String>().apply { value = "" }

    init {
        MutableLiveData<Boolean>().apply { value = false }
    }

    val hasText = MediatorLiveData<Boolean>()

    /**
     * Any change to searchText, including its initial empty value once observed, sets this to
     * true. Only submitComment sets it back to false, when the text is blank.
     */
    init {
        hasText.addSource(searchText) {
            hasText.postValue(true)
        }
    }

    /**
     * Each sentence emission with a non-null listLike queries the "User" collection for documents
     * whose uid is in that list. A sentence without listLike leaves the previous user list in
     * place.
     */
    val likeUsers = MediatorLiveData<List<User>>().apply {
        addSource(sentence) {
            Timber.d("$className get user like ${it?.listLike}")
            it?.listLike?.also { listUid ->
                loading.postValue(true)
                FirebaseFirestore
                    .getInstance()
                    .collection("User")
                    .whereIn("uid", listUid)
                    .get()
                    .addOnSuccessListener { snapshot ->
                        loading.postValue(false)
                        snapshot.handleLoadUserLikeSuccess()
                        Timber.d("$className get user like success $snapshot")
                    }
                    .addOnFailureListener { ex ->
                        loading.postValue(false)
                        Timber.d("$className get user like fail ${ex.message}")
                    }
            }

        }
    }

    /**
     * The factory reads sentence.value each time a paging source is created, so a refresh picks up
     * the current likes. If the sentence is not loaded yet, null is passed. This pager is exposed
     * as LiveData, while the comment pager is exposed as a Flow.
     */
    val userLikePager = Pager(
        config = PagingConfig(
            pageSize = 10,
            prefetchDistance = 20,
            initialLoadSize = 10
        ),
        pagingSourceFactory = {
            val fs = FirebaseFirestore.getInstance()
            val listLike = sentence.value?.listLike
            UserLikePagingSource(fs, listLike)
        }
    ).liveData.cachedIn(viewModelScope)

    val commentUploadPager = Pager(
        config = PagingConfig(
            pageSize = 10,
            prefetchDistance = 20,
            initialLoadSize = 10
        ),
        pagingSourceFactory = {
            val fs = FirebaseFirestore.getInstance()
            val sentenceRef = sentence.value
            UserCommentPagingSource(fs, sentenceRef)
        }
    ).flow.cachedIn(viewModelScope)

    /**
     * Converts the documents on the Default dispatcher and drops any that map to null. postValue
     * is needed because this runs off the main thread.
     */
    private fun QuerySnapshot.handleLoadUserLikeSuccess() {
        viewModelScope.launch(Dispatchers.Default) {
            val users = arrayListOf<User>()
            documents.forEach {
                val user = it.toObject(User::class.java)
                user?.also { users.add(user) }
            }

            likeUsers.postValue(users)
        }
    }

    // True when the search text has non-blank content.
    private fun hasSearchText(): Boolean {
        // A null text counts as blank: null makes the elvis yield true, so the function returns
        // false.
        return !(searchText.value?.isBlank() ?: true)
    }

    fun deleteComment(upload: CommentUpload?, complete: (Boolean) -> Unit) {
        // A null upload reports failure at once without calling the cloud repository or touching
        // loading.
        if (upload == null) {
            complete.invoke(false)
            return
        }
        loading.value = true
        cloudRepository.deleteComment(upload) {
            loading.value = false
            complete.invoke(it)
        }
    }

    /**
     * Blank text only flips hasText to false and uploads nothing. Otherwise the trimmed text is
     * sent. On success the field is cleared, and that change sets hasText back to true through the
     * mediator.
     */
    fun submitComment() {
        if (!hasSearchText()) {
            hasText.postValue(false)
            return
        }
        loading.value = true
        cloudRepository.uploadComment(
            sentence.value,
            searchText.value?.trim()
        ) {
            loading.value = false
            if (it) searchText.value = ""
        }
    }
}
