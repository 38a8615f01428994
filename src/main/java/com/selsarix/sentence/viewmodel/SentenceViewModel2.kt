/*
 * Holds the state for browsing sentences. A type written to sentenceType switches the local query,
 * and the resulting list feeds currentSentence and, through it, likeTotal, while the navigation
 * methods move currentIndex and set currentSentence. A Firestore snapshot listener on the Sentence
 * collection writes added, changed and removed documents into the local repository on the IO
 * dispatcher, which refreshes the observed list and the new-item count in newCount. Hawk keeps
 * small persisted values across calls: the like-guide counter, the baseline time for new items and
 * the event URL. The class also shrinks two text views to fit the space above a given view and
 * stores the resulting sizes on the sentence.
 */
package com.selsarix.sentence.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.media.MediaPlayer
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import com.selsarix.sentence.cloud.SentenceCloudRepository
import com.selsarix.sentence.com.selsarix.sentence.model.Event
import com.selsarix.sentence.db.repository.SentenceRepository
import com.selsarix.sentence.model.Sentence
import com.selsarix.sentence.model.Version
import com.selsarix.sentence.three.R
import com.selsarix.sentence.ui.music.MediaPlayerHelper
import com.selsarix.sentence.util.AppConstants
import com.selsarix.sentence.util.AppUtils
import com.selsarix.sentence.util.EventKeys

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot

import com.orhanobut.hawk.Hawk

import java.util.Date
import java.util.Random

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * Receives its repositories from the caller, and repository is public, so callers can query it
 * directly.
 */
class SentenceViewModel2(
    application: Application,
    val repository: SentenceRepository,
    private val cloudRepository: SentenceCloudRepository,
    music: MediaPlayerHelper
) : AndroidViewModel(application) {

    private val logTag = SentenceViewModel2::class.java.name

    /**
     * Enum to represent the display mode of sentences.
     */
    enum class DisplayMode {
        SINGLE, LIST
    }

    // LiveData to hold the current display mode
    val displayMode = MutableLiveData(DisplayMode.SINGLE)

    /**
     * Position of currentSentence in sentences.value. It is -1 when the list is empty or the
     * sentence is not in it, and the navigation methods treat that as out of range and wrap.
     */
    private var currentIndex = 0
    private val firestore = FirebaseFirestore.getInstance()
    /**
     * Holds the single active Firestore registration, and startSnapshotListener removes any
     * earlier one before replacing it.
     */
    private var snapshotListener: ListenerRegistration? = null
    /**
     * Created by playChristmasMusic and released in onCleared.
     */
    private var mediaPlayer: MediaPlayer? = null

    // LiveData variables
    val sentenceType = MutableLiveData<Int>()
    /**
     * Each new sentenceType value swaps the observed query, and the list is only loaded while
     * something observes sentences or currentSentence.
     */
    val sentences: LiveData<List<Sentence>> = Transformations.switchMap(sentenceType) { type -> getSentencesByType(type) }
    val currentSentence = MediatorLiveData<Sentence?>()
    val loading = MutableLiveData(false)
    val newCount = MutableLiveData(0)
    /**
     * When true, the next list delivered to currentSentence selects its first item instead of
     * keeping the current one, and the flag is cleared after that one use.
     */
    private var selectionPending = false
    var autoPlayEnabled = true
    val eventUrl = MutableLiveData<String>()
    val likeTotal = MediatorLiveData<Int>()
    /**
     * The fit now running, which restartFitTextSize cancels before starting another.
     */
    private var fitTextJob: Job? = null

    // Initialization block
    init {
        // postValue delivers the pick later on the main thread, so currentSentence.value still
        // holds the old sentence right after this block runs. For an empty list newSentence is
        // null and currentIndex becomes -1.
        currentSentence.addSource(sentences) { list ->
            // Keep the current sentence if it is still in the list, otherwise fall back to the first one
            val newSentence = if (!selectionPending) {
                list.find { it.id == currentSentence.value?.id } ?: list.firstOrNull()
            } else {
                setSelectionPending(false)
                list.firstOrNull()
            }
            currentIndex = list.indexOf(newSentence)
            currentSentence.postValue(newSentence)
        }
        likeTotal.value = 0
        // Posts only when the total differs, so switching to a sentence with the same like total
        // does not notify observers again, and a null sentence leaves the last total shown.
        likeTotal.addSource(currentSentence) { sentence ->
            if (sentence != null) {
                val newTotal = sentence.likeTotal
                if (likeTotal.value == null || newTotal != likeTotal.value) {
                    likeTotal.postValue(newTotal)
                }
            }
        }
    }

    /**
     * currentIndex comes from indexOf, which compares by equality and returns the first match. A
     * sentence missing from the list still becomes current, with index -1. Nothing happens before
     * the list has loaded.
     */
    fun selectSentence(selectedSentence: Sentence) {
        val list = sentences.value
        if (list != null) {
            currentIndex = list.indexOf(selectedSentence)
            timber.log.Timber.d("$logTag set current index: $currentIndex - sentence: $selectedSentence")
            setCurrentSentence(selectedSentence)
        }
    }

    /**
     * Looks the id up in the loaded list only, so an id that is not loaded yet is ignored.
     */
    fun selectSentenceById(sentenceId: Int) {
        val found = sentences.value?.find { it.id == sentenceId }
        if (found != null) {
            selectSentence(found)
        }
    }

    fun setSelectionPending(pending: Boolean) {
        selectionPending = pending
    }

    /**
     * Setting a new type makes switchMap load the matching query, and loading is raised at the
     * same time.
     */
    fun setSentenceType(type: Int) {
        sentenceType.value = type
        loading.value = true
    }

    private fun getSentencesByType(type: Int): LiveData<List<Sentence>> {
        return when (type) {
            // The liked, new and own types pick fixed queries; any other value is passed on as a category.
            Sentence.TYPE_LIKED -> {
                repository.getLikedSentences()
            }
            Sentence.TYPE_NEW -> {
                repository.getSentences()
            }
            Sentence.TYPE_YOUR -> {
                repository.getSentencesByUser(AppUtils.getCurrentUser()?.uid)
            }
            else -> {
                repository.getSentencesByCategory(type)
            }
        }
    }

    fun startSnapshotListener() {
        timber.log.Timber.d("$logTag snapshot listener value from time: ${AppUtils.getLastUpdateTime().toDate()} ")
        // Removing the old registration first keeps a single listener, so repeated starts do not
        // deliver every change twice.
        snapshotListener?.remove()
        snapshotListener = firestore.collection("Sentence")
            .whereGreaterThan("updateTime", AppUtils.getLastUpdateTime())
            .orderBy("updateTime", Query.Direction.DESCENDING)
            .addSnapshotListener(object : EventListener<QuerySnapshot> {
                override fun onEvent(snapshot: QuerySnapshot?, e: FirebaseFirestoreException?) {
                    timber.log.Timber.d("$logTag snapshot listener value ${snapshot} - from cache: ${snapshot?.metadata?.isFromCache} - error $e")
                    // An error ends this delivery silently, and when there is no error the
                    // snapshot is non-null, which the !! relies on.
                    if (e != null) return

                    snapshot!!.documentChanges.forEachIndexed { index, doc ->
                        val item: Sentence = doc.document.toObject(Sentence::class.java)
                        item.firebaseId = doc.document.id
                        // update last update time for caching
                        if (index == 0 && item.updateTime != null) {
                            val time = AppUtils.getTimestampMillis(item.updateTime!!)
                            timber.log.Timber.d("$logTag update last time: $time - ${item.updateTime}")
                            Hawk.put("last_time_update_data", time)
                        }
                        when (doc.type) {
                            DocumentChange.Type.ADDED,
                            DocumentChange.Type.MODIFIED -> {
                                handleAddUpdateData(item, doc.document.id)
                            }
                            DocumentChange.Type.REMOVED -> {
                                handleDeleteData(item)
                            }
                        }
                    }
                }
            })
    }

    private fun handleAddUpdateData(item: Sentence, firebaseId: String) {
        // Runs the write and the recount in one IO coroutine, so the count is requested only after
        // this item is stored.
        viewModelScope.launch(Dispatchers.IO) {
            insertOrUpdateSentence(item, firebaseId)
            updateCountNew()
        }
    }

    /**
     * Maps a cloud sentence onto its local row by firebaseId, changing the passed item in place.
     * isLike is true when the current user's uid is in listLike. An existing row keeps its local
     * id, time and fitted text sizes, so a cloud update does not undo calculateFitTextSize, and a
     * deleteFlg of true removes that row instead of updating it. A sentence with no local row is
     * inserted only when deleteFlg is false, so a null or true flag adds nothing.
     */
    suspend fun insertOrUpdateSentence(item: Sentence, firebaseId: String) {
        val newItem = item
        newItem.firebaseId = firebaseId
        newItem.isLike = newItem.listLike?.contains(AppUtils.getCurrentUser()?.uid) ?: false
        newItem.updateTimeDb = newItem.updateTime?.toDate()
        newItem.createdTimeDb = newItem.createdTime?.toDate()
        val oldItem = repository.getSentenceById(newItem.firebaseId)
        if (oldItem != null) {
            newItem.id = oldItem.id
            newItem.time = oldItem.time
            newItem.textEnSize = oldItem.textEnSize
            newItem.textVnSize = oldItem.textVnSize
            if (newItem.deleteFlg == true) {
                timber.log.Timber.d("$logTag delete $oldItem")
                repository.deleteSentence(newItem.firebaseId)
            } else {
                timber.log.Timber.d("$logTag update $oldItem to $newItem")
                repository.updateSentence(newItem)
            }
        } else {
            timber.log.Timber.d("$logTag add $newItem")
            if (newItem.deleteFlg == false) repository.insertSentence(newItem)
        }
    }

    private fun handleDeleteData(sentence: Sentence) {
        timber.log.Timber.d("$logTag delete $sentence")
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteSentence(sentence.firebaseId)
        }
    }

    private fun setCurrentSentence(sentence: Sentence) {
        currentSentence.value = sentence
        timber.log.Timber.d("set current sentence: $sentence")
    }

    /**
     * Moves toward index 0 and wraps to the last item. With five items, index 0 becomes -1 and
     * then 4, and an index of -1 becomes -2 and then also 4.
     */
    fun showNext() {
        val list = sentences.value
        if (list != null && list.isNotEmpty()) {
            currentIndex--
            currentIndex = if (currentIndex >= 0 && currentIndex < list.size) {
                currentIndex
            } else {
                list.size - 1
            }
            setCurrentSentence(list[currentIndex])
            timber.log.Timber.d("$logTag next current index: $currentIndex - sentence: ${currentSentence.value}")
        }
    }

    /**
     * Moves toward the end and wraps to 0. With five items, index 4 becomes 5 and then 0, and an
     * index of -1 becomes 0 directly.
     */
    fun showPrevious() {
        val list = sentences.value
        if (list != null && list.isNotEmpty()) {
            currentIndex++
            currentIndex = if (currentIndex >= 0 && currentIndex < list.size) {
                currentIndex
            } else {
                0
            }
            timber.log.Timber.d("$logTag previous click new current index: $currentIndex - sentence: ${currentSentence.value}")
            setCurrentSentence(list[currentIndex])
        }
    }

    /**
     * indexOf finds the first equal item, so when the list holds duplicates currentIndex may point
     * at an earlier copy than the one drawn.
     */
    fun selectRandomSentence() {
        val list = sentences.value
        if (list != null && list.isNotEmpty()) {
            setCurrentSentence(list[Random().nextInt(list.size)])
            currentIndex = list.indexOf(currentSentence.value!!)
            timber.log.Timber.d("$logTag new current index: $currentIndex - sentence: ${currentSentence.value}")
        }
    }

    /**
     * Starts a fresh player only when none exists or the last one has stopped, so calling again
     * while it plays does nothing. The old player is released before its reference is replaced.
     */
    fun playChristmasMusic(context: Context) {
        if (mediaPlayer == null || !mediaPlayer!!.isPlaying) {
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer.create(context, R.raw.merry_christmas)
            mediaPlayer?.start()
        }
    }

    override fun onCleared() {
        super.onCleared()
        mediaPlayer?.release()
    }

    /**
     * Shows the guide toast, plays the like animation on the tapped view and leaves the toggle and
     * upload to the sentence itself. Without a current sentence nothing happens.
     */
    fun onLikeClicked(view: View) {
        val sentence = currentSentence.value
        if (sentence != null) {
            // The guide toast shows while the counter is below guideRepeatCount; the counter only grows
            // when a liked sentence is tapped, which means an unlike.
            if (Hawk.get(EventKeys.accessor.guideLikeClickKey, 0) < AppConstants.accessor.guideRepeatCount) {
                val message =
                    if (!sentence.isLike) getApplication<Application>().getString(R.string.guide_like_on) else getApplication<Application>().getString(
                        R.string.guide_like_of
                    )
                Toast.makeText(getApplication(), message, Toast.LENGTH_LONG).show()
                if (sentence.isLike) Hawk.put(EventKeys.accessor.guideLikeClickKey, Hawk.get(EventKeys.accessor.guideLikeClickKey, 0) + 1)
            }
            view.startAnimation(
                AnimationUtils.loadAnimation(
                    view.context,
                    R.anim.like
                )
            )
            sentence.changeLikeAndUpToFirebase()
        }
    }

    /**
     * The first call stores the current time as the baseline passed to countSince, and a missing
     * baseline also falls back to the current time when it is read. The result is posted only when
     * it differs from the shown count.
     */
    fun updateCountNew() {
        viewModelScope.launch(Dispatchers.IO) {
            if (Hawk.get<Long>("new_last_time") == null) {
                Hawk.put("new_last_time", Date().time)
            }
            val count = repository.countSince(Hawk.get<Long>("new_last_time", Date().time))
            if (newCount.value == null || count != newCount.value) {
                newCount.postValue(count)
            }
        }
    }

    fun resetNewCount() {
        // Elvis binds tighter than >, so a null count reads as 0 and does nothing. Otherwise the
        // baseline moves to the newest local sentence's created time, or to 0 when that time is
        // null, and the count is taken again.
        if (newCount.value ?: 0 > 0) {
            viewModelScope.launch(Dispatchers.IO) {
                val newSentence = repository.getLatestSentence()
                if (newSentence != null) {
                    val newLastTime = newSentence.createdTimeDb?.time ?: 0L
                    Hawk.put("new_last_time", newLastTime)
                    updateCountNew()
                }
            }
        }
    }

    /**
     * These visibility values reflect currentSentence at the moment of the call, and a null
     * sentence is passed through to AppUtils.
     */
    fun getEditVisibility(): Int {
        return if (AppUtils.canEdit(currentSentence.value)) View.VISIBLE else View.GONE
    }

    fun getDeleteVisibility(): Int {
        return if (AppUtils.canDelete(currentSentence.value)) View.VISIBLE else View.GONE
    }

    fun getTranslationVisibility(): Int {
        // Shown only when the setting allows it and the current sentence has a non-blank
        // translation, and a null sentence gives GONE.
        return if (AppUtils.showTranslation() && currentSentence.value?.vietnamese?.isNotBlank() == true) View.VISIBLE else View.GONE
    }

    /**
     * Returns a Deferred so callers can await the query result while it runs on the IO dispatcher.
     */
    fun hasLikedItemAsync(): Deferred<Boolean> = viewModelScope.async(Dispatchers.IO) {
        repository.hasLikedSentences()
    }

    fun hasSentenceByUserAsync(userId: String): Deferred<Boolean> = viewModelScope.async(Dispatchers.IO) {
        repository.hasSentencesFor(userId)
    }

    /**
     * Uploads the profile, then marks as liked every local sentence that matches a pattern with %
     * around the user's uid in listLike. Only rows not already marked are written.
     */
    fun updateLoadUserInfo() {
        cloudRepository.uploadUserProfile()
        viewModelScope.launch(Dispatchers.IO) {
            val list = repository.getSentencesByListLike("%${AppUtils.getCurrentUser()?.uid}%")
            timber.log.Timber.d("devlog list like: %s", list)
            list.forEach {
                if (!it.isLike) {
                    it.isLike = true
                    repository.updateSentence(it)
                }
            }
        }
    }

    fun refreshCloudData() {
        cloudRepository.fetchCurrentUser()
    }

    /**
     * After a 500 ms delay, reads the event document once. Only an enabled event sets eventUrl,
     * and the chosen value is saved in Hawk. A failure goes to IgnoreFailureListener and leaves
     * eventUrl as it was.
     */
    fun syncEvent() {
        viewModelScope.launch(Dispatchers.Default) {
            delay(500)
            cloudRepository.getNoelEventSnapshot().addOnSuccessListener(object : OnSuccessListener<DocumentSnapshot> {
                override fun onSuccess(snapshot: DocumentSnapshot) {
                    val item = snapshot.toObject(Event::class.java)
                    if (item != null && item.enable) {
                        eventUrl.value = if (Hawk.get("EVENT_CURRENT_URL", "").isNotBlank()) item.url!!.get(Random().nextInt(item.url!!.size)) else "https://assets1.lottiefiles.com/packages/lf20_ydn9vde0.json"
                        Hawk.put("EVENT_CURRENT_URL", eventUrl.value)
                    }
                }
            }).addOnFailureListener(IgnoreFailureListener)
        }
    }

    /**
     * Returns the Job so restartFitTextSize can cancel it, and the 1000 ms delay gives the views
     * time to lay out first. Screen positions are read once before the loop, so only the layout's
     * measured height changes between checks. For example, a layout top at 200 px with a height of
     * 900 px against a maxView top at 1000 px gives 1100 > 1000, so the text shrinks until the
     * height is at most 800 px.
     */
    fun calculateFitTextSize(
        layout: LinearLayout?,
        maxView: View,
        textEng: TextView,
        textVi: TextView
    ) = viewModelScope.launch(Dispatchers.Main) {
        delay(1000)
        if (layout == null) return@launch
        val sentence = currentSentence.value ?: return@launch
        val rectEng = Rect()
        val rectVi = Rect()
        val alreadyTakenSpaceOnScreen = IntArray(2)
        val lastVisibleView = IntArray(2)
        maxView.getLocationOnScreen(lastVisibleView)
        layout.getLocationOnScreen(alreadyTakenSpaceOnScreen)
        var textSizeEng = textEng.textSize
        var textSizeVi = textVi.textSize
        val initialTextSize = textSizeEng
        val paintEng = textEng.paint
        val paintVi = textVi.paint
        paintEng.getTextBounds(sentence.english, 0, sentence.english.length, rectEng)
        paintVi.getTextBounds(sentence.vietnamese, 0, sentence.vietnamese.length, rectVi)

        // Shrinks by 0.25 px per step, e.g. 16 px becomes 15.75 px, while the layout's bottom lies
        // below the top of maxView; the layout is measured again after each step, and yield lets
        // the screen draw and a restart cancel it. A layout whose screen is gone stops the fit.
        while (isActive && layout.isAttachedToWindow && alreadyTakenSpaceOnScreen[1] + layout.measuredHeight > lastVisibleView[1]) {
            // Shrink the text while the layout reaches past the max view
            textSizeEng -= 0.25f
            textSizeVi -= 0.25f
            paintEng.textSize = textSizeEng
            paintVi.textSize = textSizeVi
            // The fit runs on the main thread, so the text views are touched there.
            textEng.text = sentence.engWithAuthorDiff()
            textVi.text = sentence.vietnamese
            layout.measure(View.MeasureSpec.makeMeasureSpec(layout.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
            yield()
        }
        // Only a change in the English size counts, and both sizes are then applied and saved
        // together. A layout detached from its window keeps its old sizes, and the saved sizes
        // survive cloud updates through insertOrUpdateSentence.
        if (initialTextSize != textSizeEng && layout.isAttachedToWindow) {
            textEng.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeEng)
            textVi.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeVi)
            sentence.textEnSize = textSizeEng
            sentence.textVnSize = textSizeVi
            updateSentence(sentence)
        }
    }


    fun restartFitTextSize(
        layout: LinearLayout?,
        maxView: View,
        textEng: TextView,
        textVi: TextView
    ) {
        // Cancelling stops the old fit at its next delay, yield or isActive check, so two fits do
        // not shrink the same views at the same time.
        if (fitTextJob?.isActive == true) fitTextJob?.cancel()
        fitTextJob = calculateFitTextSize(layout, maxView, textEng, textVi)
    }

    /**
     * Writes on the IO dispatcher and returns the Job.
     */
    fun updateSentence(sentence: Sentence) = viewModelScope.launch(Dispatchers.IO) {
        repository.updateSentence(sentence)
    }

    fun stopSnapshotListener() {
        snapshotListener?.remove()
    }

    fun toggleDisplayMode() {
        // A null mode falls back to SINGLE.
        displayMode.value = when (displayMode.value) {
            DisplayMode.LIST -> DisplayMode.SINGLE
            DisplayMode.SINGLE -> DisplayMode.LIST
            else -> DisplayMode.SINGLE
        }
    }

    /**
     * Fetches the version document only when more than 86400000 ms, which is 24 hours, have passed
     * since the time stored in Hawk. finish runs only on success with a non-null document, so a
     * failed fetch never calls it.
     */
    fun checkUpdateVersion(finish: (item:Version) -> Unit) {
        val currentTime = System.currentTimeMillis()
        val lastTime = Hawk.get("last_time_show_update_version", 0L)
        val milis = (currentTime - lastTime)
        // At most once a day
        if (milis > 86400000) {
            val firestore = FirebaseFirestore.getInstance()
            firestore.collection("version").document("version")
                .get().addOnSuccessListener(object : OnSuccessListener<DocumentSnapshot> {
                override fun onSuccess(snapshot: DocumentSnapshot) {
                    val item = snapshot.toObject(Version::class.java)
                    if (item != null)  finish(item)
                }
            })
        }

    }

    /**
     * Shared listener that discards the exception, so a failed event fetch changes nothing.
     */
    private object IgnoreFailureListener : OnFailureListener {
        override fun onFailure(it: Exception) {
            // ignore
        }
    }
}
