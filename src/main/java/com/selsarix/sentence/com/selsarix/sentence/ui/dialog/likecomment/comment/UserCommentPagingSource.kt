/*
 * Loads a sentence's comments from Firestore page by page for the Paging library, newest first.
 * Each load sorts the comment subcollection by time descending, resumes after the snapshot given
 * as the key and caps results at the requested load size. The last snapshot of a page becomes the
 * next key, so paging only moves forward. A null sentence or an empty page ends paging, and any
 * exception becomes an error result the adapter can retry.
 */
package com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.comment

import androidx.paging.PagingSource
import com.selsarix.sentence.com.selsarix.sentence.model.CommentUpload
import com.selsarix.sentence.model.Sentence
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import kotlinx.coroutines.tasks.await

class UserCommentPagingSource(
    private val db: FirebaseFirestore,
    private val sentence: Sentence?
) : PagingSource<DocumentSnapshot, CommentUpload>() {
    private val className = UserCommentPagingSource::class.java.name

    // Built once at construction; load() builds its own query
    private val query = sentence?.let {
        db.collection("Sentence").document(it.firebaseId)
            .collection("comment")
            .orderBy("time", Query.Direction.ASCENDING)
            .limit(10)
    }

    override val keyReuseSupported: Boolean
        get() = true

    override suspend fun load(params: LoadParams<DocumentSnapshot>): LoadResult<DocumentSnapshot, CommentUpload> {
        timber.log.Timber.d("$className load $sentence")
        // With no sentence there is nothing to read, so an empty page with both keys null ends
        // paging at once.
        if (sentence == null) {
            return LoadResult.Page(listOf(), null, null)
        }
        return try {
            val key = params.key
            val commentQuery = db.collection("Sentence").document(sentence.firebaseId)
                .collection("comment")
                .orderBy("time", Query.Direction.DESCENDING)
                .apply {
                    timber.log.Timber.d("$className get user comment start param $key")
                }
                .run {
                    // The first load has no key and starts at the newest comment; later loads
                    // continue just past the previous page's last snapshot.
                    if (key != null) {
                        startAfter(key)
                    } else this
                }
                .limit(params.loadSize.toLong())
                .apply {
                    timber.log.Timber.d("$className get user comment query $this")
                }
            commentQuery.get().await().run {
                timber.log.Timber.d("$className get user comment success ${documents.size}")
                LoadResult.Page(
                    data = mutableListOf<CommentUpload>().apply {
                        for (document in documents) {
                            // Documents that map to null are dropped, so a page can hold fewer
                            // items than documents read.
                            document.toObject(CommentUpload::class.java)?.also {
                                add(it)
                            }
                        }
                    },
                    prevKey = null,
                    nextKey = documents.run {
                        // Example: loadSize 20 with 20 documents returned makes the 20th snapshot
                        // the next key; a query returning nothing gives null and appending stops,
                        // so a short last page still costs one more empty read.
                        if (size > 0)
                            get(size - 1)
                        else null
                    }.also {
                        timber.log.Timber.d("$className next key $it")
                    }
                )
            }
        } catch (e: Exception) {
            timber.log.Timber.d("$className get user comment fail ${e.message}")
            LoadResult.Error(e)
        }
    }
}
