/*
 * Reads and writes Firestore documents for sentences, their comments and user profiles through
 * getFirestore() from FirestoreSource. Comments live in a "comment" subcollection under each
 * Sentence document, and a successful upload then increments the sentence's commentCount. Most
 * methods depend on the signed-in Firebase user from AppUtils.Helper and do nothing, or report
 * false, when there is none. Some methods return Tasks for the caller to watch; the others fire
 * and forget, and their outcome is only logged.
 */
package com.selsarix.sentence.cloud;

import com.selsarix.sentence.com.selsarix.sentence.model.CommentUpload;
import com.selsarix.sentence.com.selsarix.sentence.model.User;
import com.selsarix.sentence.data.sentence.FirestoreSource;
import com.selsarix.sentence.model.Sentence;
import com.selsarix.sentence.util.AppUtils;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;

import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class SentenceCloudRepository extends FirestoreSource {

    /**
     * The class name, used as a prefix on each log line.
     */
    private final String tag;

    public SentenceCloudRepository() {
        this.tag = SentenceCloudRepository.class.getName();
    }

    /**
     * FieldValue.increment is applied on the server, so comments posted at the same time do not
     * lose counts. updateTime takes the device clock. A failure is only logged, and the comment
     * itself is already stored by then.
     */
    private final void incrementCommentCount(Sentence sentence) {
        getFirestore().collection("Sentence")
                .document(sentence.getFirebaseId())
                .update(MapsKt.mapOf(TuplesKt.to("commentCount", FieldValue.increment(1L)),
                        TuplesKt.to("updateTime", Timestamp.now())))
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public final void onSuccess(Void it) {
                        timber.log.Timber.d(tag + " update comment count success");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public final void onFailure(Exception it) {
                        timber.log.Timber.d(tag + "  update comment count fail " + it.getMessage());
                    }
                });
    }

    public final void deleteComment(CommentUpload commentUpload,
                                    Function1<? super Boolean, Unit> complete) {
        // The path is Sentence/{sentenceId}/comment/{firebaseId}, so both ids on commentUpload
        // must be set.
        getFirestore().collection("Sentence")
                .document(commentUpload.getSentenceId())
                .collection("comment")
                .document(commentUpload.getFirebaseId())
                .delete()
                .addOnCompleteListener(new CommentDeleteListener(complete));
    }

    /**
     * Caches the signed-in user's role in Hawk under "role". If no user is signed in or the
     * document is missing, nothing is stored. A failed read has no listener, so any earlier cached
     * role stays.
     */
    public final void fetchCurrentUser() {
        FirebaseUser currentUser = AppUtils.Helper.getCurrentUser();
        if (currentUser != null) {
            String id = currentUser.getUid();
            if (id != null) {
                getFirestore().collection("User").document(id).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public final void onSuccess(DocumentSnapshot it) {
                        // toObject returns null for a document that does not exist, which the
                        // check below skips.
                        User user = it.toObject(User.class);
                        if (user != null) {
                            timber.log.Timber.d(tag + " get user " + user);
                            Hawk.put("role", user.getRole());
                        }
                    }
                });
            }
        }
    }

    /**
     * Only builds the read; the caller handles the result and any failure.
     */
    public final Task<DocumentSnapshot> getUserSnapshot(String userId) {
        return getFirestore().collection("User").document(userId).get();
    }

    public final void incrementViewCount(String userId) {
        FirebaseUser currentUser = AppUtils.Helper.getCurrentUser();
        if (currentUser != null) {
            String currentUserId = currentUser.getUid();
            // Users viewing their own profile do not count as a view
            if (currentUserId != null && !currentUserId.equals(userId)) {
                // Firestore update fails if the User document does not exist, and that failure is
                // not observed here.
                getFirestore().collection("User")
                        .document(userId)
                        .update("view", FieldValue.increment(1L));
            }
        }
    }

    /**
     * Reads one fixed document in the "event" collection.
     */
    public final Task<DocumentSnapshot> getNoelEventSnapshot() {
        return getFirestore()
                .collection("event")
                .document("event_noel")
                .get();
    }

    /**
     * finish gets false without any Firestore call when sentence is null, the text is null or
     * blank, or no user is signed in.
     */
    public final void uploadComment(Sentence sentence, String commentText,
                                    Function1<? super Boolean, Unit> finish) {
        if (sentence == null || (commentText == null || StringsKt.isBlank(commentText))) {
            finish.invoke(Boolean.FALSE);
            return;
        }
        FirebaseUser currentUser = AppUtils.Helper.getCurrentUser();
        String facebookIdUser = AppUtils.Helper.getFacebookUserId();
        if (currentUser != null) {
            // The id joins the uid and the current epoch milliseconds, e.g. uid "u1" at 1234 gives
            // "u1_1234". Because set replaces an existing document, two comments by one user in
            // the same millisecond share an id and the later one replaces the earlier.
            String id = currentUser.getUid() + "_" + new Date().getTime();
            getFirestore().collection("Sentence")
                    .document(sentence.getFirebaseId())
                    .collection("comment")
                    .document(id)
                    .set(new CommentUpload(id, commentText, currentUser.getUid(),
                            sentence.getFirebaseId(), facebookIdUser != null ? facebookIdUser : "",
                                    currentUser.getDisplayName() != null ? currentUser.getDisplayName() : "", 
                                    Timestamp.now()))
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public final void onSuccess(Void it) {
                            timber.log.Timber.d(tag + " upload comment success");
                            // finish runs before the count update starts, so the caller sees true
                            // even if that increment later fails.
                            finish.invoke(Boolean.TRUE);
                            incrementCommentCount(sentence);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public final void onFailure(Exception it) {
                            timber.log.Timber.d(tag + " upload comment fail " + it.getMessage());
                            finish.invoke(Boolean.FALSE);
                        }
                    });
        } else {
            finish.invoke(Boolean.FALSE);
        }
    }

    /**
     * Toggles the follow state and returns the batch Task, so the caller learns whether the write
     * committed.
     */
    public final Task<Void> followUser(User user) {
        FirebaseUser currentUser = AppUtils.Helper.getCurrentUser();
        String uid = currentUser != null ? currentUser.getUid() : null;
        // With no signed-in user this throws NullPointerException before any Firestore work.
        Objects.requireNonNull(uid);
        String currentUserId = uid;

        DocumentReference targetUserReference = getFirestore().collection("User")
                .document(user.getUid());
        DocumentReference currentUserReference = getFirestore().collection("User")
                .document(currentUserId);

        // Following an already followed user unfollows them
        ArrayList<String> list = user.getListFollower();
        // The choice depends on the listFollower carried by the passed User object, not on a fresh
        // read. A null list counts as not following, so the call follows.
        boolean contains = list != null && list.contains(currentUserId);
        return getFirestore().runBatch(
                        new FollowBatchFunction(targetUserReference, contains, currentUserId,
                                currentUserReference));
    }

    /**
     * Creates or refreshes the signed-in user's profile document; the transaction's result is not
     * observed.
     */
    public final void uploadUserProfile() {
        FirebaseUser currentUser = AppUtils.Helper.getCurrentUser();
        if (currentUser != null) {
            DocumentReference dbRef = getFirestore().collection("User")
                    .document(currentUser.getUid());
            getFirestore().runTransaction(new UserProfileTransaction(dbRef, currentUser));
        }
    }

}
