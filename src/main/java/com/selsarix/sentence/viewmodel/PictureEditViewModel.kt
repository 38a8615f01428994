/*
 * Exports an on-screen view to a PNG file and loads saved picture edits, grouped by a fixed set of
 * categories. Category loads run off the main thread and publish their results through
 * pictureEdits with postValue. countByType and saveToFile return Deferred results, which callers
 * must await. saveToFile first writes the image file, then records its path in the database, so
 * each record points to a finished file.
 */
package com.selsarix.sentence.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.os.Environment
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.selsarix.sentence.db.SentenceDatabase
import com.selsarix.sentence.db.repository.PictureEditRepository
import com.selsarix.sentence.download.SourceFirebase
import com.selsarix.sentence.model.PictureEdit
import com.selsarix.sentence.model.PictureSave
import com.selsarix.sentence.model.TypePic
import com.selsarix.sentence.three.R

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import log.util.Logger

class PictureEditViewModel(application: Application, val repository: PictureEditRepository) :
    AndroidViewModel(application) {

    val pictureEdits = MutableLiveData<List<PictureEdit>>()
    private val liveData by lazy { MutableLiveData<PictureEdit>() }
    /**
     * Ids are listed out of numeric order (4, 1, 2, 3, 5, 7, 6), so this list order is the display
     * order. Labels are lowercased with the default locale.
     */
    val typePics = run {
        val list = mutableListOf<TypePic>()
        list.add(TypePic(4, application.getString(R.string.mood).toLowerCase()))
        list.add(TypePic(1, application.getString(R.string.love).toLowerCase()))
        list.add(TypePic(2, application.getString(R.string.family).toLowerCase()))
        list.add(TypePic(3, application.getString(R.string.friendship).toLowerCase()))
        list.add(TypePic(5, application.getString(R.string.nature).toLowerCase()))
        list.add(TypePic(7, application.getString(R.string.blur).toLowerCase()))
        list.add(TypePic(6, application.getString(R.string.creation).toLowerCase()))
        list
    }

    val helper = SourceFirebase(application)

    fun countByType(typePic: TypePic) = viewModelScope.async(Dispatchers.Default) {
        repository.countEdits(typePic.type)
    }


    var currentType: TypePic? = null
    /**
     * currentType is set before the query, so it names the most recently requested category.
     * postValue is needed because this coroutine runs off the main thread.
     */
    fun getPictureEditByType(typePic: TypePic) = viewModelScope.launch(Dispatchers.Default) {
        currentType = typePic
        repository.getEdits(typePic.type).run {
            pictureEdits.postValue(this)
        }
    }

    /**
     * Returns null for an id with no entry, for example 8.
     */
    fun findTypeById(typeId: Int) = typePics.firstOrNull { it.type == typeId }


    /**
     * The lazy instance is created on first access and then reused, so every caller observes the
     * same object.
     */
    fun getPictureEdit() = liveData


    fun insertPictureEdit(pictureEdit: PictureEdit) = viewModelScope.launch(Dispatchers.Default) {
        repository.saveEdit(pictureEdit)
    }

    fun saveToFile(view: View) = viewModelScope.async(Dispatchers.Default) {
        Logger.debug("lumenappsdev save thread ${Thread.currentThread()}")
        val rootFile = Environment.getExternalStorageDirectory()
        // The file name is the current time in milliseconds. Two saves in the same millisecond get
        // the same path, and the second overwrites the first because the stream is opened without
        // append.
        val picPath = rootFile.absolutePath + "/lumenapps/save/" + System.currentTimeMillis() + ".png"
        val file = File(picPath)
        if (!file.parentFile!!.exists()) {
            file.parentFile!!.mkdirs()
        }
        if (!file.exists())
            file.createNewFile()

        val fos = FileOutputStream(file, false)
        // The view is touched only on the main thread. Disabling the cache discards any old bitmap,
        // so re-enabling it makes drawingCache render the view's current content. A copy is
        // compressed here, so a redraw on the main thread cannot change it meanwhile.
        val drawing = withContext(Dispatchers.Main) {
            view.apply {
                isDrawingCacheEnabled = false
                isDrawingCacheEnabled = true
            }
            view.drawingCache.copy(Bitmap.Config.ARGB_8888, false)
        }

        drawing.compress(Bitmap.CompressFormat.PNG, 100, fos)

        fos.flush()
        fos.close()
        // This runs only after close, so the stored path refers to a fully written file. Its
        // timestamp is read again here, so it can differ from the one in the file name.
        SentenceDatabase.companion.getDatabase(getApplication()).getPictureSaveDao().insert(
            PictureSave(
                picPath,
                System.currentTimeMillis()
            )
        )
        Logger.debug("lumenappsdev Filed Saved Successfully")
        return@async picPath
    }
}
