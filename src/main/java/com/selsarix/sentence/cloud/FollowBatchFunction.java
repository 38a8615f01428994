/*
 * Applies one follow or unfollow as a single Firestore batch, so the target's follower list, the
 * target's follower count and the current user's following count change together or not at all.
 */
package com.selsarix.sentence.cloud;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.WriteBatch;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

final class FollowBatchFunction implements WriteBatch.Function {

    final DocumentReference targetUserReference;

    /**
     * True means the current user already follows the target, so this batch unfollows.
     */
    final boolean isFollowing;

    final String uid;

    final DocumentReference currentUserReference;

    @Override
    public void apply(WriteBatch it) {
        // Following (isFollowing false) adds uid with arrayUnion and adds 1 to followerNum;
        // unfollowing removes uid with arrayRemove and subtracts 1.
        it.update(targetUserReference, MapsKt.mapOf(
                TuplesKt.to("listFollower", isFollowing ? FieldValue
                                .arrayRemove(uid) : FieldValue.arrayUnion(uid)),
                TuplesKt.to("followerNum", FieldValue.increment(isFollowing ? -1L : 1L))
        ));

        // The sign matches the target's change: a follow adds 1 to followingNum and an unfollow
        // subtracts 1.
        it.update(currentUserReference, "followingNum",
                FieldValue.increment(!isFollowing ? 1L : -1L));
    }

    FollowBatchFunction(DocumentReference targetUserReference, boolean isFollowing,
                        String uid, DocumentReference currentUserReference) {
        this.targetUserReference = targetUserReference;
        this.isFollowing = isFollowing;
        this.uid = uid;
        this.currentUserReference = currentUserReference;
    }

}
