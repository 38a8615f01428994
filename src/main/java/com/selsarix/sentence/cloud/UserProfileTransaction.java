/*
 * Creates or refreshes a user's profile document inside a Firestore transaction. It reads the
 * document first, because a transaction requires its reads before its writes. It always writes
 * display name, email, Facebook id and a server updateTime. A new document is created with set and
 * also gets uid, createTime and counters set to zero. An existing document gets update, so its
 * counters and createTime are kept.
 */
package com.selsarix.sentence.cloud;

import com.selsarix.sentence.util.AppUtils;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;

final class UserProfileTransaction implements Transaction.Function {

    final DocumentReference userReference;

    final FirebaseUser user;

    public final void updateUserProfile(Transaction tran) throws FirebaseFirestoreException {
        DocumentSnapshot snapshot = tran.get(userReference);

        // Creation fields and counters are only written for a new user document
        Map<String, Object> data = MapsKt.plus(
                MapsKt.plus(MapsKt.mapOf(new Pair[]{
                TuplesKt.to("displayName", user.getDisplayName()),
                TuplesKt.to("email", user.getEmail()),
                TuplesKt.to("facebookId", AppUtils.Helper.getFacebookUserId())}),
                TuplesKt.to("updateTime", FieldValue.serverTimestamp())),
                !snapshot.exists() ? MapsKt.mapOf(new Pair[]{
                TuplesKt.to("uid", user.getUid()),
                TuplesKt.to("createTime", FieldValue.serverTimestamp()),
                TuplesKt.to("quoteNum", 0),
                TuplesKt.to("followingNum", 0),
                TuplesKt.to("followerNum", 0)}) : MapsKt.emptyMap());
        if (!snapshot.exists()) {
            // update would fail on a missing document, so a new user needs set.
            tran.set(userReference, data);
        } else {
            // update changes only the listed fields and leaves fields such as quoteNum or
            // followerNum as stored.
            tran.update(userReference, data);
        }
        timber.log.Timber.d("sampledev user upload " + data);
    }

    @Override
    public Object apply(Transaction transaction) throws FirebaseFirestoreException {
        updateUserProfile(transaction);
        // The transaction result is Unit, which carries no data.
        return Unit.INSTANCE;
    }

    UserProfileTransaction(DocumentReference userReference, FirebaseUser user) {
        this.userReference = userReference;
        this.user = user;
    }

}
