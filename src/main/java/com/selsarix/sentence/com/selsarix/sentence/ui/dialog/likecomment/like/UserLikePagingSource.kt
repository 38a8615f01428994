/*
 * Pages a fixed list of uids into User objects for the Paging library. Each load takes a slice of
 * the list starting at the key uid, fetches those users from the Firestore "User" collection with
 * one whereIn query, and returns the next unfetched uid as the following key. Only forward paging
 * is supported.
 */
package com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.like

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.selsarix.sentence.com.selsarix.sentence.model.User
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class UserLikePagingSource(
    private val db: FirebaseFirestore,
    private val uids: List<String>?
) : PagingSource<String, User>() {
    private val tag = UserLikePagingSource::class.java.name
    override suspend fun load(params: LoadParams<String>): LoadResult<String, User> {
        Timber.d("$tag load $uids")
        // A null or empty uid list yields one empty page with no keys, so paging ends at once.
        if(uids.isNullOrEmpty()) return LoadResult.Page(emptyList(), null, null)
        // The page key is the uid the page starts at
        val key = params.key?: uids[0]
        val start = uids.indexOf(key)
        // With 25 uids, loadSize 10 and the key at index 20, start is 20 and end is clamped to 25,
        // so five uids are fetched.
        val end = if(start + params.loadSize > uids.size) uids.size else start + params.loadSize
        val fetchUids = uids.subList(start, end)
        Timber.d("$tag query params key: ${params.key} - loadSize:${params.loadSize} - start: $start - end: $end - size: ${fetchUids.size}")
        return try {
            val snapshot = db.collection("User").whereIn("uid", fetchUids).get().await()
            Timber.d("$tag get user like success ${snapshot.size()}")
            val data = mutableListOf<User>()
            snapshot.documents.forEach { doc ->
                val user = doc.toObject(User::class.java)
                // Documents that do not map to User are dropped, so a page can hold fewer users
                // than uids.
                if(user != null) data.add(user)
            }
            // Once end reaches the list size, the next key is null and no further pages load.
            val nextKey = if(uids.size > end) uids[end] else null
            Timber.d("$tag next key $nextKey")
            LoadResult.Page(
                data = data,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e:Exception) {
            Timber.d("$tag get user like fail ${e.message}")
            LoadResult.Error(e)
        }
    }
}
