/*
 * Holds one sentence pair with English and Vietnamese text, its author, its counters and its like
 * state, and pushes changes to the Firestore document named by firebaseId in the Sentence
 * collection. changeLikeAndUpToFirebase flips isLike and sends the like count, the time and the
 * list of likers in one update. updateCommentCountFirebase writes the local commentCount as it is,
 * so firebaseId and that count must be set before either call. The display helpers build plain or
 * styled text from english and author, and equals compares only the ids, the texts and the like
 * and comment counters.
 */
package com.selsarix.sentence.model

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.annotation.Keep

import com.selsarix.sentence.util.AesDecryptor
import com.selsarix.sentence.util.AppUtils
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

@Keep
class Sentence {

    constructor(eng: String, vn: String) {
        english = eng
        vietnamese = vn
    }

    constructor()

    var id: Int? = null
    var english: String = ""
    var vietnamese: String = ""
    var englishEncrypt: String = ""
    var vietnameseEncrypt: String = ""
    var author: String = ""

    var firebaseId: String = ""

    var createdTimeDb: Date? = null
    var updateTimeDb: Date? = null

    var updateTime: Timestamp? = null

    var type = 0

    var userId: String? = null

    /**
     * A getter with no backing field, so it decrypts again on every read by passing
     * vietnameseEncrypt and AppUtils.getKey() to AesDecryptor.decrypt.
     */
    val vnDecrypt: String get() = AesDecryptor.decrypt(vietnameseEncrypt, AppUtils.getKey())

    var facebookId: String? = null
    var isLike = false
    var likeTotal = 0
    var createdTime: Timestamp? = null

    var commentCount = 0

    var textEnSize: Float = 0f
    var textVnSize: Float = 0f
    var time = 0

    /**
     * Holds the uids of likers; when it is not null, changeLikeAndUpToFirebase adds or removes the
     * current user's uid in this same list.
     */
    var listLike: ArrayList<String>? = arrayListOf()

    var deleteFlg: Boolean? = false

    companion object {
        const val TYPE_LOVE = 1
        const val TYPE_FAMILY = 2
        const val TYPE_FRIEND = 3
        const val TYPE_HUMOR = 4
        const val TYPE_LIFE = 5
        const val TYPE_GOD_FATHER = 6
        const val TYPE_GAME_OF_THRONE = 7
        const val TYPE_DREAM = 8
        const val TYPE_BOOK = 9
        const val TYPE_YOUR = 10
        const val TYPE_BREEZE = 11
        const val TYPE_GIVE_LOVE = 12
        const val TYPE_IDIOM = 14

        const val TYPE_LIKED = 100
        const val TYPE_NEW = 101
    }

    override fun toString(): String {
        return "id : $id - firebaseId : $firebaseId -type: $type - en : $english - vn: $vietnamese - updateTime: $updateTimeDb - createdTime: $createdTimeDb - updateTime could: $updateTime - createdTime cloud: $createdTime - like total: $likeTotal - comment count: $commentCount - type: $type"
    }

    fun updateCommentCountFirebase() {
        // Nothing waits for or checks this write, and the stored field is replaced with the local
        // commentCount rather than incremented.
        GlobalScope.launch(Dispatchers.Default) {
            //update to firebase
            val updateFirestore = FirebaseFirestore.getInstance().collection("Sentence").document(firebaseId)
            updateFirestore.update("commentCount", commentCount)
        }
    }

    fun changeLikeAndUpToFirebase() {
        // On the main thread, where every tap arrives, so two quick taps toggle one after the other.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            // Flipped first, so the increment sign and the add or remove branch below both follow
            // the new state.
            isLike = !isLike

            val updateFirestore = FirebaseFirestore.getInstance().collection("Sentence").document(firebaseId)

            updateTime = Timestamp.now()

            var likedBy = listLike ?: arrayListOf()

            // FieldValue.increment has Firestore add 1 or -1 to the stored total itself, so likes
            // written at the same time by other users still count; the local likeTotal is not
            // changed here.
            updateFirestore.update(mapOf("likeTotal" to if (isLike) FieldValue.increment(1) else FieldValue.increment(-1),
                    "updateTime" to this@Sentence.updateTime,
                    "listLike" to likedBy.apply {
                        // With no current user, neither branch touches the list and it is sent
                        // unchanged.
                        when (isLike) {
                            true -> {
                                AppUtils.getCurrentUser()?.run {
                                    add(uid)
                                }
                            }
                            else -> {
                                AppUtils.getCurrentUser()?.run {
                                    remove(uid)
                                }
                            }
                        }
                    }
            ))
                    .addOnSuccessListener {
                        // The outcome is only logged.
                        Timber.d("appdev update like success")
                    }
                    .addOnFailureListener {
                        Timber.d("appdev update like fail ${it.message}")
                    }
        }
    }

    fun engWithAuthor(): String {
        // The author goes on its own line after a dash, e.g. english "Hi" and author "Bo" give
        // "Hi\n-Bo".
        return if (TextUtils.isEmpty(author)) english else "$english\n-$author"
    }

    fun engWithAuthorDiff(): SpannableString {
        return if (TextUtils.isEmpty(author)) {
            SpannableString(english)
        } else {
            // Unlike engWithAuthor there is no dash, and the author is the tail of the string, so
            // each span runs from length minus author.length to length: "Hi" and "Bo" give
            // "Hi\nBo" of length 5 and spans from 3 to 5.
            SpannableString("$english\n$author").also {
                it.setSpan(StyleSpan(Typeface.ITALIC), it.length - author.length, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                it.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        Timber.d("appdev engWithAuthorDiff click ")
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Keeps the default link drawing but removes its underline.
                        ds.isUnderlineText = false
                    }
                }, it.length - author.length, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Set last over the same author range, giving it a fixed text color.
                it.setSpan(ForegroundColorSpan(Color.parseColor("#cfd8dc")), it.length - author.length, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Sentences with different id, type, author or timestamps still count as equal when these six
     * fields match.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Sentence) {
            firebaseId == other.firebaseId && english == other.english && vietnamese == other.vietnamese
                    && isLike == other.isLike && likeTotal == other.likeTotal && commentCount == other.commentCount
        } else {
            false
        }
    }
}
