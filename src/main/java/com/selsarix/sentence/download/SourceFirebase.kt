/*
 * Downloads numbered picture files from Firebase Storage into the app's files directory, records
 * each one through PictureEditViewModel and reports progress to progressListener; it also copies
 * the Firestore sentence collection into SentenceViewModel2 and reads a per-type picture size.
 * Picture downloads run as chains: each request's callback starts the next index, so one type
 * downloads one file at a time. The first-time download runs one chain per empty type at once, and
 * they share totalCount and completedCount. The running, cancelled, trackingTotal and startOffset
 * flags are shared by every download method, so each start call resets the ones it relies on.
 */
package com.selsarix.sentence.download

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.selsarix.sentence.model.PictureEdit
import com.selsarix.sentence.model.Sentence
import com.selsarix.sentence.model.TypePic
import com.selsarix.sentence.viewmodel.PictureEditViewModel
import com.selsarix.sentence.viewmodel.SentenceViewModel2
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SourceFirebase(private val context: Context) {
    /**
     * Files end up under filesDir/selsarix/edit/<lowercase type name>/<index>.jpg.
     */
    private val baseDir = context.filesDir.absolutePath + "/selsarix/"
    val editDir = baseDir + "edit"

    private val pictureSizeCollection = "picture_size"
    private val FIRST_DOWNLOAD_COUNT = 5

    /**
     * These two counters are read only while trackingTotal is true, and a tracked run sets both
     * back to 0 when it finishes.
     */
    var totalCount = 0
    var completedCount = 0
    var trackingTotal = false
        private set
    /**
     * First index of a range download, so range progress counts from that index rather than from
     * zero.
     */
    private var startOffset = 0
    var progressListener: DownloadProgressListener? = null
    /**
     * Checked at each step of every chain; a finished tracked run also sets it, so later chain
     * ends do not report completion again.
     */
    var cancelled = false
    var running = false

    /**
     * Reads the document named after the lowercase type name in picture_size and passes the parsed
     * size or the failure to sizeListener.
     */
    fun requestPictureSize(typePic: TypePic, sizeListener: SizeListener) {
        val db = FirebaseFirestore.getInstance().collection(pictureSizeCollection)
        db.document(typePic.name!!.toLowerCase())
                .get().addOnSuccessListener(SizeSuccessListener(sizeListener))
                .addOnFailureListener(SizeFailureListener(sizeListener))
    }

    fun startDownloadFirstTime(pictureEditViewModel: PictureEditViewModel, listTypePic: List<TypePic>) {
        running = true
        cancelled = false
        trackingTotal = true
        val storageRef = FirebaseStorage.getInstance().reference
        pictureEditViewModel.viewModelScope.launch(Dispatchers.Default) {
            // Every type is counted before any chain starts, so no chain finds the total done early.
            val emptyTypes = listTypePic.filter { pictureEditViewModel.countByType(it).await() == 0 }
            // The counters change on the main thread, where the download callbacks run.
            withContext(Dispatchers.Main) {
                for (typePic in emptyTypes) {
                    // Each type with no stored pictures adds FIRST_DOWNLOAD_COUNT files (indices 0 to 4)
                    // to the total before its chain starts.
                    totalCount += FIRST_DOWNLOAD_COUNT
                    val folderName = typePic.name!!.toLowerCase()
                    downloadEditPicture(
                        storageRef, pictureEditViewModel, folderName,
                        editDir + "/" + folderName + "/", typePic.type, 0, FIRST_DOWNLOAD_COUNT
                    )
                }
                // With nothing to download, completion is reported at once.
                if (emptyTypes.isEmpty()) {
                    running = false
                    progressListener?.onComplete()
                }
            }
        }
    }

    /**
     * Downloads indices start up to end - 1 of a single type, with progress measured over that
     * range alone.
     */
    fun downloadEditPictures(pictureEditViewModel: PictureEditViewModel, typePic: TypePic, start: Int,
                             end: Int) {
        running = true
        cancelled = false
        startOffset = start
        trackingTotal = false

        val storageRef = FirebaseStorage.getInstance().reference
        val folderName = typePic.name!!.toLowerCase()
        downloadEditPicture(
            storageRef, pictureEditViewModel, folderName,
            editDir + "/" + folderName + "/", typePic.type, start, end
        )
    }

    /**
     * Returns at once while running is set, so only one sentence fetch runs at a time; running is
     * cleared on failure or after every document is stored.
     */
    fun startDownloadSentence(sentenceViewModel: SentenceViewModel2, listener: DownloadListener) {
        if(running) {
            return
        }
        running = true
        val db = FirebaseFirestore.getInstance()
        db.collection(Sentence::class.java.simpleName).get()
                .addOnSuccessListener(SentenceSuccessListener(sentenceViewModel, listener))
        .addOnFailureListener {
            timber.log.Timber.d("akarotdev insertSentence fail")
            listener.onError()
            running = false
        }
    }

    // Progress in percent, clamped to 0..100: over all types when tracking the total,
    // otherwise over the requested index range.
    private fun calculatePercent(index: Int, end: Int): Float {
        // Example with tracking: two empty types give totalCount 10, and after 3 files the result
        // is 30. Range example: start 5, end 10, index 7 gives (7 + 1 - 5) / 5 * 100 = 60.
        var percent = if(trackingTotal) completedCount.toFloat() / totalCount * 100
        else (index + 1 - startOffset).toFloat() / (end - startOffset) * 100
        if(percent > 100)
            percent = 100f
        else if(percent < 0)
            percent = 0f
        return percent
    }

    private fun downloadEditPicture(storageRef: StorageReference, pictureEditViewModel: PictureEditViewModel,
                                    folderName:String, dir: String, type: Int, index: Int,
                                    end: Int) {
        // A chain stops when it passes its last index or when the run was cancelled.
        if(index >= end || cancelled) {
            if(trackingTotal) {
                // With several chains, only a chain ending after every file is counted reports
                // completion, and setting cancelled stops any other chain from reporting again.
                if(completedCount >= totalCount && !cancelled) {
                    cancelled = true
                    totalCount = 0
                    completedCount = 0
                    running = false
                    progressListener?.onComplete()
                }
            } else {
                running = false
                progressListener?.onComplete()
            }
            return
        }
        val localFile = File("$dir$index.jpg")
        // The parent folder and an empty target file are created before Storage writes into the
        // file.
        if(!localFile.parentFile.exists()) localFile.parentFile.mkdirs()
        if(!localFile.exists()) localFile.createNewFile()
        // The remote name ends in .jpeg while the local copy ends in .jpg.
        storageRef.child("edit").child(folderName).child("$index.jpeg")
            .getFile(localFile).addOnSuccessListener {
                pictureEditViewModel.insertPictureEdit(PictureEdit(localFile.absolutePath,
                    type))
                if(trackingTotal)
                    completedCount++
                val percent = calculatePercent(index, end)
                progressListener?.onPictureDownloaded(percent, localFile.absolutePath)
                downloadEditPicture(storageRef, pictureEditViewModel, folderName, dir, type,
                    index + 1, end)
            }.addOnFailureListener {
                // A failed file still counts toward completedCount, so a tracked run can still
                // reach totalCount.
                if(trackingTotal)
                    completedCount++
                if(!cancelled) {
                    // If the run was cancelled, a failure ends the chain here without a progress
                    // report and without onComplete.
                    progressListener?.onPictureFailed(calculatePercent(index, end))
                    downloadEditPicture(
                        storageRef, pictureEditViewModel, folderName, dir, type,
                        index + 1, end
                    )
                }
            }
    }

    interface DownloadProgressListener {
        fun onPictureDownloaded(percent: Float, path: String)

        fun onComplete()

        fun onPictureFailed(percent: Float)
    }

    interface DownloadListener {
        fun onProgress(percent: Float)

        fun onComplete()

        fun onError()
    }

    private inner class SentenceSuccessListener(private val sentenceViewModel2: SentenceViewModel2,
                                                private val sentDownloadListener: DownloadListener):
            OnSuccessListener<QuerySnapshot> {
        override fun onSuccess(snapshots: QuerySnapshot) {
            // Documents are inserted on the Default dispatcher, and each progress report switches
            // back to Main. onComplete and clearing running happen on Main only after the loop
            // ends.
            GlobalScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.Default) {
                    var i = 0
                    for(snap in snapshots) {
                        val sentence = snap.toObject(Sentence::class.java)
                        sentenceViewModel2.insertOrUpdateSentence(sentence, snap.id)
                        withContext(Dispatchers.Main) {
                            // Progress is taken before i is incremented, so four documents report
                            // 0, 25, 50 and 75 before onComplete. An empty snapshot skips the loop
                            // and so never divides by a size of zero.
                            sentDownloadListener.onProgress(i.toFloat() / snapshots.size() * 100)
                        }
                        timber.log.Timber.d("akarotdev insertSentence %s", sentence)
                        i++
                    }
                }
                sentDownloadListener.onComplete()
                running = false
            }
        }

    }

    private class SizeSuccessListener(private val listener: SizeListener): OnSuccessListener<DocumentSnapshot> {
        override fun onSuccess(snapshot: DocumentSnapshot) {
            // The "size" field is turned into a string and then parsed as an Int.
            val size = snapshot["size"].toString().toInt()
            listener.onSizeLoaded(size)
        }

    }

    private class SizeFailureListener(private val listener: SizeListener): OnFailureListener {
        override fun onFailure(exception: Exception) {
            listener.onError()
        }

    }

    interface SizeListener {
        fun onSizeLoaded(size: Int)

        fun onError()
    }

}
