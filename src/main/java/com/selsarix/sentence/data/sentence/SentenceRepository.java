/*
 * Writes sentence changes to Firestore, and the "quoteNum" counter on a "User" document changes in
 * the same batch. Each public method resolves the document references first, then hands them to a
 * WriteBatch.Function. runBatch commits its writes atomically, so the sentence write and the
 * counter change either both land or neither does. Deleting only sets "deleteFlg" and "updateTime"
 * on the sentence document; it does not remove it. Saving either updates an existing document or
 * creates one with a generated id, and only the create path raises the counter.
 */
package com.selsarix.sentence.data.sentence;

import com.selsarix.sentence.com.selsarix.sentence.model.SentenceUpload;
import com.selsarix.sentence.model.Sentence;
import com.selsarix.sentence.util.AppUtils;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.WriteBatch;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class SentenceRepository extends FirestoreSource {

    public final Task<Void> deleteSentence(Sentence sentence) {
        // The counter that goes down belongs to the sentence's owner, taken from the sentence's
        // userId, not to the signed-in user.
        DocumentReference sentenceUserRef = getFirestore().collection("User")
                .document(Objects.requireNonNull(sentence.getUserId()));
        FirebaseUser currentUser = AppUtils.Helper.getCurrentUser();
        // requireNonNull makes this throw NullPointerException when no user is signed in, before
        // any batch is built.
        String currentUserId = Objects.requireNonNull(currentUser != null ? currentUser.getUid() : null);
        DocumentReference currentUserRef = getFirestore().collection("User")
                .document(currentUserId);

        CollectionReference sentenceCollection = getFirestore().collection("Sentence");
        return getFirestore().runBatch(new DeleteSentenceBatch(
                sentenceCollection,
                sentence,
                sentenceUserRef
        ));
    }

    public final Task<Void> saveSentence(SentenceUpload sentence) {
        FirebaseUser currentUser = AppUtils.Helper.getCurrentUser();
        // The counter raised on a new sentence belongs to the signed-in user; with no signed-in
        // user this throws before any write.
        String currentUserId = Objects.requireNonNull(currentUser != null ? currentUser.getUid() : null);
        DocumentReference currentUserRef = getFirestore().collection("User")
                .document(currentUserId);

        CollectionReference sentenceCollection = getFirestore().collection("Sentence");
        return getFirestore().runBatch(new UploadSentenceBatch(
                sentenceCollection,
                sentence,
                currentUserRef
        ));
    }

    // Marks the sentence as deleted and lowers the owner's quote count.
    private static final class DeleteSentenceBatch implements WriteBatch.Function {
        private final CollectionReference sentenceCollection;
        private final Sentence sentence;
        private final DocumentReference userDoc;

        DeleteSentenceBatch(CollectionReference sentenceCollection, Sentence sentence, DocumentReference userDoc) {
            this.sentenceCollection = sentenceCollection;
            this.sentence = sentence;
            this.userDoc = userDoc;
        }

        @Override
        public void apply(WriteBatch batch) {
            // The document stays in the collection; readers must filter on "deleteFlg" to hide it.
            Map<String, Object> updates = new HashMap<>();
            updates.put("deleteFlg", Boolean.TRUE);
            updates.put("updateTime", FieldValue.serverTimestamp());
            batch.update(sentenceCollection.document(sentence.getFirebaseId()), updates);

            // increment(-1) is applied on the server, so two deletes that run at once both count.
            batch.update(userDoc, "quoteNum", FieldValue.increment(-1L));
        }
    }

    // Updates an existing sentence, or adds a new one and raises the user's quote count.
    private static final class UploadSentenceBatch implements WriteBatch.Function {
        private final CollectionReference sentenceCollection;
        private final SentenceUpload sentence;
        private final DocumentReference userDoc;

        UploadSentenceBatch(CollectionReference sentenceCollection, SentenceUpload sentence, DocumentReference userDoc) {
            this.sentenceCollection = sentenceCollection;
            this.sentence = sentence;
            this.userDoc = userDoc;
        }

        @Override
        public void apply(WriteBatch batch) {
            // A non-blank firebaseId means the sentence already has a document, so only its
            // editable fields are overwritten.
            if (!StringsKt.isBlank(sentence.getFirebaseId())) {
                Map<String, Object> updates = new HashMap<>();
                updates.put("vietnamese", sentence.getVietnamese());
                updates.put("english", sentence.getEnglish());
                updates.put("author", sentence.getAuthor());
                // The primitive type is boxed, because the map holds only objects.
                updates.put("type", Integer.valueOf(sentence.getType()));
                updates.put("updateTime", FieldValue.serverTimestamp());
                batch.update(sentenceCollection.document(sentence.getFirebaseId()), updates);
            } else {
                // document() generates the id; the whole SentenceUpload object is serialized.
                batch.set(sentenceCollection.document(), sentence);
                // Runs only for new sentences, so editing one leaves the user's count unchanged.
                batch.update(userDoc, "quoteNum", FieldValue.increment(1L));
            }
        }
    }
}
