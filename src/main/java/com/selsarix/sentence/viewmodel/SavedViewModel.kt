package com.selsarix.sentence.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.selsarix.sentence.db.repository.PictureSaveRepository
import com.selsarix.sentence.model.PictureSave

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SavedViewModel(application: Application, val repository: PictureSaveRepository) :
    AndroidViewModel(application) {

    val pictures = repository.getSaves()

    fun removeData(pictureSave: PictureSave) = viewModelScope.launch(Dispatchers.Default) {
        // The result of delete() is ignored, so the record reaches deleteSave even when the file was
        // already gone.
        val file = File(pictureSave.picPath)
        file.run {
            delete()
            repository.deleteSave(pictureSave)
        }
    }
}
