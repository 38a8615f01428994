/*
 * Pages through the users whose "listFollower" array contains the given id, reading them from the
 * Firestore "User" collection in forward-only pages. Each page's last DocumentSnapshot becomes the
 * cursor for the next query, so paging continues until a query comes back empty.
 */
package com.selsarix.sentence.com.selsarix.sentence.ui.profile

import androidx.paging.PagingSource
import com.selsarix.sentence.com.selsarix.sentence.model.User
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class ProfileFollowingPagingSource(
    db: FirebaseFirestore,
    private val userId: String
) :
    PagingSource<DocumentSnapshot, User>() {

    private val firestore = db

    private val tag = ProfileFollowingPagingSource::class.java.name

    override suspend fun load(params: LoadParams<DocumentSnapshot>): LoadResult<DocumentSnapshot, User> {

        Timber.d("$tag load $userId")

        return try {
            // Users whose follower list contains userId
            var query = firestore.collection("User")
                .whereArrayContains("listFollower", userId)

            // The key is the last document of the previous page, so startAfter resumes just past
            // it; the first load has no key and starts from the beginning.
            if (params.key != null) {
                query = query.startAfter(params.key!!)
            }

            val snapshot = query.limit(params.loadSize.toLong()).get().await()
            Timber.d("$tag get user follower success $snapshot")

            val items = mutableListOf<User>()
            // Documents that do not map to User are skipped, so a page can hold fewer users than
            // were fetched.
            snapshot.documents.forEach { doc ->
                doc.toObject(User::class.java)?.let { user ->
                    items.add(user)
                }
            }

            // Any non-empty page yields a cursor, even a short one, so paging ends only after one
            // extra query returns nothing.
            val nextKey =
                if (snapshot.documents.isNotEmpty()) snapshot.documents[snapshot.documents.size - 1] else null

            Timber.d("$tag next key $nextKey")

            // prevKey is always null, so the list only grows forward.
            LoadResult.Page(
                data = items,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            Timber.d("$tag get user follower fail ${e.message}")
            LoadResult.Error(e)
        }
    }

}
