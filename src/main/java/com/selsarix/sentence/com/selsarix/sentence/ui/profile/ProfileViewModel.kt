/*
 * Backs a profile screen where searchQuery carries the id of the shown user. Setting it reloads
 * that user from the cloud, counts a profile view, rebuilds that user's sentence pager and
 * recounts their sentences through the local repository. The loaded user then feeds the followers
 * and following pagers and the isFollowing flag. refresh() and followUser() re-emit the current
 * id, which runs this whole chain again, and isLoading tracks the cloud read that it starts.
 */
package com.selsarix.sentence.com.selsarix.sentence.ui.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import com.selsarix.sentence.cloud.SentenceCloudRepository
import com.selsarix.sentence.com.selsarix.sentence.model.User
import com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.like.UserLikePagingSource
import com.selsarix.sentence.db.repository.SentenceRepository
import com.selsarix.sentence.model.Sentence
import com.selsarix.sentence.util.AppConstants
import com.selsarix.sentence.util.AppUtils
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class ProfileViewModel(
    application: Application,
    private val cloudRepository: SentenceCloudRepository,
    private val repository: SentenceRepository
) : AndroidViewModel(application) {

    val searchQuery = MutableLiveData<String>()

    val isLoading = MutableLiveData<Boolean?>()
    val searchCount = MediatorLiveData<Int?>()
    val user = MediatorLiveData<User>()
    val isFollowing = MediatorLiveData<Boolean?>()

    /**
     * Each new id builds a fresh Pager, and cachedIn keeps its pages in viewModelScope so
     * observers that attach again do not reload them.
     */
    val searchResults: LiveData<PagingData<Sentence>> =
        Transformations.switchMap(searchQuery) { query ->
            Pager(
                config = PagingConfig(
                    pageSize = 10,
                    prefetchDistance = 30,
                    initialLoadSize = 10,
                    maxSize = AppConstants.getPagingMaxSize().toInt()
                ),
                pagingSourceFactory = { repository.getSentencePagingSource(query) }
            ).liveData
                .cachedIn(viewModelScope)
        }

    /**
     * Followers are loaded from the id list stored on the user, while following is a query for
     * users whose follower list holds this user's uid.
     */
    val followers: LiveData<PagingData<User>> =
        Transformations.switchMap(user) { user ->
            Pager(
                config = PagingConfig(
                    pageSize = 10,
                    prefetchDistance = 20,
                    initialLoadSize = 10
                ),
                pagingSourceFactory = {
                    val firestore = FirebaseFirestore.getInstance()
                    UserLikePagingSource(firestore, user?.listFollower)
                }
            ).liveData
                .cachedIn(viewModelScope)
        }

    val following: LiveData<PagingData<User>> =
        Transformations.switchMap(user) { user ->
            Pager(
                config = PagingConfig(
                    pageSize = 10,
                    prefetchDistance = 20,
                    initialLoadSize = 10
                ),
                pagingSourceFactory = {
                    val firestore = FirebaseFirestore.getInstance()
                    ProfileFollowingPagingSource(firestore, user?.uid.orEmpty())
                }
            ).liveData
                .cachedIn(viewModelScope)
        }

    private var viewedUserId: String? = null

    init {
        isLoading.value = false

        searchCount.value = 0
        // The count runs on the IO dispatcher, so it is published with postValue rather than
        // setValue.
        searchCount.addSource(searchQuery) { keyword ->
            viewModelScope.launch(Dispatchers.IO) {
                searchCount.postValue(repository.countByUser(keyword))
            }
        }

        // isLoading is set synchronously here because MediatorLiveData sources are called on the
        // main thread.
        user.addSource(searchQuery) { userId ->
            isLoading.value = true
            viewModelScope.launch(Dispatchers.Main) {
                // A failed read keeps the user shown so far and only ends the loading state.
                try {
                    val document = cloudRepository.getUserSnapshot(userId).await()
                    if (document.exists()) {
                        // A missing document posts null, which clears the user and rebuilds both
                        // user pagers.
                        user.postValue(document.toObject(User::class.java))
                    } else user.postValue(null)
                } catch (e: Exception) {
                }
                // This runs after both a successful and a failed read, so loading always ends once
                // the fetch settles.
                isLoading.postValue(false)
            }
            // refresh() emits the same id again; only a newly shown user counts a view.
            if (userId != viewedUserId) {
                viewedUserId = userId
                viewModelScope.launch(Dispatchers.Main) {
                    cloudRepository.incrementViewCount(userId)
                }
            }
        }

        isFollowing.value = false

        // Only a user with a follower list changes the flag: it becomes true when the signed-in
        // user's uid is in that list. A new value is posted only when it differs from the current
        // one, so unchanged results trigger no extra emissions.
        isFollowing.addSource(user) { user ->
            if (user?.listFollower != null) {
                if (user.listFollower?.contains(AppUtils.getCurrentUser()?.uid) != isFollowing.value) {
                    isFollowing.postValue(user.listFollower?.contains(AppUtils.getCurrentUser()?.uid))
                }
            }
        }
    }

    fun refresh() {
        // Posting the current value again still notifies observers, so every source tied to
        // searchQuery runs once more for the same id.
        searchQuery.postValue(searchQuery.value)
    }

    fun followUser() {
        // Nothing happens while no user is loaded.
        if (user.value != null) {
            viewModelScope.launch(Dispatchers.Main) {
                isLoading.postValue(true)
                // On success refresh() reloads the user, and that reload clears isLoading at its
                // end. On failure the flag is cleared here directly.
                cloudRepository.followUser(user.value!!).addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        refresh()
                    } else isLoading.postValue(false)
                }
            }
        }
    }

}
