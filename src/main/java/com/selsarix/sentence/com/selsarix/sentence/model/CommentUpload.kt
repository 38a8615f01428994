/*
 * Carries one comment with the ids of its user, sentence and Facebook account, the poster's
 * display name and a Firebase Timestamp. @Keep stops code shrinking from removing or renaming the
 * class.
 */
package com.selsarix.sentence.com.selsarix.sentence.model

import androidx.annotation.Keep
import com.google.firebase.Timestamp

@Keep
data class CommentUpload(val firebaseId: String,
                         val comment: String,
                         val userId: String,
                         val sentenceId: String,
                         val facebookId: String,
                         val displayName: String,
                         val time: Timestamp) {
    /**
     * All strings are empty, and time is whatever Timestamp.now() reads when the object is built.
     */
    constructor() : this("", "", "", "", "", "", Timestamp.now())

    override fun toString(): String {
        return "CommentUpload(firebaseId=$firebaseId, comment=$comment, userId=$userId, sentenceId=$sentenceId, facebookId=$facebookId, displayName=$displayName, time=$time)"
    }
}
