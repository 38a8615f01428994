/*
 * Holds the form state of the add/edit dialog as LiveData that the layout reads and writes, with
 * sentence set only when an existing record is being edited. fetchSentence loads a record by id
 * through the injected repository and posts its fields into the form. submitSentence and
 * deleteSentence send their work through uploader, and both report back through loading and
 * uploadResult, which the fragment observes. type defaults to 1, the same fallback that
 * selectCategory applies.
 */
package com.selsarix.sentence.data.sentence

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selsarix.sentence.analytics.FirebaseAnalyticUtils
import com.selsarix.sentence.com.selsarix.sentence.model.Category
import com.selsarix.sentence.com.selsarix.sentence.model.SentenceUpload
import com.selsarix.sentence.db.repository.SentenceRepository
import com.selsarix.sentence.model.Sentence
import com.selsarix.sentence.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddDialogViewModel(application: Application, val sentenceRepository: SentenceRepository) :
    AndroidViewModel(application) {
    /**
     * The fully qualified name picks this package's SentenceRepository rather than the injected
     * db.repository type.
     */
    val uploader = com.selsarix.sentence.data.sentence.SentenceRepository()

    val englishText = MutableLiveData<String>().apply { value = "" }
    val vietnameseText = MutableLiveData<String>()
    val authorText = MutableLiveData<String>()
    val type = MutableLiveData<Int>().apply { value = 1 }
    val loading = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Starts as null so observers act only after a real outcome.
     */
    val uploadResult = MutableLiveData<Boolean>().apply { value = null }
    val sentence = MutableLiveData<Sentence>().apply { value = null } // To indicate if modifying existing sentence
    // MediatorLiveData can observe other LiveData objects and will react to onChanged events from its sources
    val canSubmit = MediatorLiveData<Boolean>().apply {
        // Turns true on every englishText change, including the initial empty string; only
        // submitSentence sets it to false.
        addSource(englishText) { value = true }
    }

    // region [ Internal methods ]

    private fun isInputValid(): Boolean {
        // Whitespace-only text also counts as invalid.
        return !englishText.value.isNullOrBlank()
    }

    private fun setLoading(loading: Boolean) {
        // Uses postValue so it can be called from fetchSentence's IO coroutine.
        this.loading.postValue(loading)
    }

    private fun setUploadResult(result: Boolean) {
        uploadResult.value = result
    }

    private fun logSaveEvent() {
        if (sentence.value == null) {
            // Log event
            FirebaseAnalyticUtils.logSenCreate(
                getApplication(),
                englishText.value,
                vietnameseText.value,
                authorText.value,
                type.value
            )
        } else {
            // Log event
            FirebaseAnalyticUtils.logSenUpdate(
                getApplication(),
                sentence.value,
                englishText.value,
                vietnameseText.value,
                authorText.value,
                type.value
            )
        }
    }

    // endregion

    // region [ Internal-use methods ]

    // Remotely save sentence
    fun submitSentence() {
        // Invalid input only sets canSubmit to false; nothing is sent.
        if (!isInputValid()) {
            canSubmit.postValue(false)
            return
        }
        setLoading(true)
        viewModelScope.launch(Dispatchers.Main) {
            val sentenceUpload = SentenceUpload().apply {
                vietnamese = vietnameseText.value ?: ""
                english = englishText.value ?: ""
                author = authorText.value ?: ""
                // A null type is sent as 0, not as the field's default of 1.
                type = this@AddDialogViewModel.type.value ?: 0
                userId = AppUtils.getCurrentUser()?.uid ?: ""
                facebookId = AppUtils.getFacebookUserId() ?: ""
                // firebaseId is copied only when editing; a new sentence leaves it unset.
                sentence.value?.let { firebaseId = it.firebaseId }
            }

            // The completion listener sets the result later, while logSaveEvent runs as soon as
            // the request starts, whatever the outcome.
            uploader.saveSentence(sentenceUpload)
                .addOnCompleteListener { task ->
                    setLoading(false)
                    setUploadResult(task.isSuccessful)
                }
            // Log event
            logSaveEvent()
        }
    } // End submitSentence

    fun deleteSentence() {
        // Does nothing when no sentence was loaded.
        sentence.value?.let { sentence ->
            setLoading(true)

            uploader.deleteSentence(sentence)
                .addOnCompleteListener { task ->
                    uploadResult.postValue(task.isSuccessful)
                    setLoading(false)
                }
        }
    }

    fun fetchSentence(sentenceId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            setLoading(true)
            // Runs on Dispatchers.IO, so every field is posted rather than set directly.
            val sentence = sentenceRepository.getSentenceAt(sentenceId)
            this@AddDialogViewModel.sentence.postValue(sentence)
            englishText.postValue(sentence.english)
            authorText.postValue(sentence.author)
            vietnameseText.postValue(sentence.vietnamese)
            type.postValue(sentence.type)
            setLoading(false)
        }
    }

    fun selectCategory(category: Category?) {
        // A null category, meaning no name matched, falls back to type 1.
        type.value = category?.key ?: 1
    }

    // endregion

} // End AddDialogViewModel
