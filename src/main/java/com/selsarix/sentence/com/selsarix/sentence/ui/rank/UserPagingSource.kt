/*
 * Loads users from the Firestore "User" collection for Paging, ordered by quoteNum from highest to
 * lowest. Each page's key is the last DocumentSnapshot of the previous page. Paging only moves
 * forward, because prevKey is always null.
 */
package com.selsarix.sentence.com.selsarix.sentence.ui.rank

import androidx.paging.PagingSource
import com.selsarix.sentence.com.selsarix.sentence.model.User
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import kotlinx.coroutines.tasks.await

class UserPagingSource(private val db: FirebaseFirestore) : PagingSource<DocumentSnapshot, User>() {

    private val tag = UserPagingSource::class.java.name

    override suspend fun load(params: LoadParams<DocumentSnapshot>): LoadResult<DocumentSnapshot, User> {
        return try {
            // Start refresh at beginning of Firestore
            var query = db.collection("User")
                .orderBy("quoteNum", Query.Direction.DESCENDING)
            // The key is null on the initial load and on refresh, so the query starts at the top
            // of the ranking.
            if (params.key != null) {
                query = query.startAfter(params.key!!)
            }
            val nextPageQuery = query.limit(params.loadSize.toLong())
            val documentSnapshots = nextPageQuery.get().await()
            timber.log.Timber.d(tag + " get user success " + documentSnapshots)
            val users = mutableListOf<User>()
            for (d in documentSnapshots.documents) {
                // Documents that cannot be mapped to User are skipped, so a page may hold fewer
                // users than documents.
                val user = d.toObject(User::class.java)
                if (user != null) {
                    users.add(user)
                }
            }
            // For example, a page of 20 documents uses the 20th snapshot as the next key, and the
            // next load starts after it. An empty result gives null, which ends paging.
            val nextKey = if (documentSnapshots.documents.size > 0) documentSnapshots.documents[documentSnapshots.documents.size - 1] else null
            timber.log.Timber.d(tag + " next key " + nextKey)
            LoadResult.Page(
                data = users,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            timber.log.Timber.d(tag + " get user fail " + e.message)
            // Any exception becomes LoadResult.Error, which shows up in the adapter's load state,
            // where the footer's retry can re-run the load.
            return LoadResult.Error(e);
        }
    }
}
