/*
 * Sends user-interaction events to Firebase Analytics, tagged with the signed-in user and, for
 * sentence events, the sentence involved. Each public log method first drops the call when a
 * required argument is null. It then launches a coroutine on the Default dispatcher, so building
 * the bundle and logging run off the calling thread. Inside the coroutine, one of the two private
 * builders makes a base bundle, the method adds its own keys, and logEvent passes the result to
 * the FirebaseAnalytics instance for the context. No state is kept between calls, and user fields
 * are read from AppUtils again on every event.
 */
package com.selsarix.sentence.analytics

import android.content.Context
import android.os.Bundle
import com.selsarix.sentence.model.Sentence
import com.selsarix.sentence.util.AppUtils
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FirebaseAnalyticUtils {
    companion object {
        /**
         * Base payload for sentence events: the sentence's identity and text plus the same user
         * fields as buildUserBundle, minus EMAIL. Null values, such as uid when no user is signed
         * in, are stored as null entries rather than left out.
         */
        private fun buildSentenceBundle(sentence: Sentence): Bundle {
            val bundle = Bundle()
            bundle.putString("uid", AppUtils.getCurrentUser()?.uid)
            bundle.putString("firebaseId", sentence.firebaseId)
            bundle.putString("english", sentence.english)
            bundle.putString("vietnamese", sentence.vietnamese)
            bundle.putString("author", sentence.author)
            bundle.putInt("type", sentence.type)
            bundle.putString("facebookId", AppUtils.getFacebookUserId())
            bundle.putString("DISPLAY_NAME", AppUtils.getCurrentUser()?.displayName)
            return bundle
        }

        /**
         * Base payload for events not tied to a sentence; getCurrentUser is called once per field,
         * so each field is a separate read.
         */
        private fun buildUserBundle(): Bundle {
            val bundle = Bundle()
            bundle.putString("uid", AppUtils.getCurrentUser()?.uid)
            bundle.putString("facebookId", AppUtils.getFacebookUserId())
            bundle.putString("DISPLAY_NAME", AppUtils.getCurrentUser()?.displayName)
            bundle.putString("EMAIL", AppUtils.getCurrentUser()?.email)
            return bundle
        }

        fun logTypeClick(context: Context?, type: Int) {
            context ?: return
            // GlobalScope ties the job to no lifecycle, so the event is still sent after the
            // caller's screen is gone, and the captured context stays referenced until the
            // coroutine finishes.
            GlobalScope.launch(Dispatchers.Default) {
                val bundle = buildUserBundle()
                bundle.putInt("type", type)
                logEvent(context, "TYPE_CLICK", bundle)
            }
        }

        fun logSenCreate(
            context: Context?,
            status: String?,
            anotherLanguage: String?,
            author: String?,
            type: Int?
        ) {
            // Only the context is required here, since a created sentence is described by the
            // separate arguments rather than a Sentence object.
            context ?: return
            GlobalScope.launch(Dispatchers.Default) {
                val bundle = buildUserBundle()
                bundle.putString("status", status)
                bundle.putString("another_language", anotherLanguage)
                // A null type is logged as -1, so the "type" key always holds an Int.
                bundle.putInt("type", type ?: -1)
                bundle.putString("author", author)
                logEvent(context, "SENTENCE_CREATE", bundle)
            }
        }

        fun logSenUpdate(
            context: Context?,
            sentence: Sentence?,
            status: String?,
            anotherLanguage: String?,
            author: String?,
            type: Int?
        ) {
            context ?: return
            sentence ?: return
            GlobalScope.launch(Dispatchers.Default) {
                // Keys put after this call replace the builder's values for the same key, so
                // "type" and "author" come from the parameters, not the sentence; for example, a
                // sentence of type 2 updated with a null type is logged with type -1.
                val bundle = buildSentenceBundle(sentence)
                bundle.putString("status", status)
                bundle.putString("another_language", anotherLanguage)
                bundle.putInt("type", type ?: -1)
                bundle.putString("author", author)
                logEvent(context, "SENTENCE_UPDATE", bundle)
            }
        }

        fun logCmtUpload(context: Context?, sentence: Sentence?, comment: String?) {
            context ?: return
            sentence ?: return
            GlobalScope.launch(Dispatchers.Default) {
                val bundle = buildSentenceBundle(sentence)
                bundle.putString("comment", comment)
                logEvent(context, "COMMENT_UPLOAD", bundle)
            }
        }

        fun logCmtClick(context: Context?, sentence: Sentence?) {
            context ?: return
            sentence ?: return
            GlobalScope.launch(Dispatchers.Default) {
                val bundle = buildSentenceBundle(sentence)
                logEvent(context, "COMMENT_CLICK", bundle)
            }
        }

        fun logShareClick(context: Context?, sentence: Sentence?) {
            context ?: return
            sentence ?: return
            GlobalScope.launch(Dispatchers.Default) {
                val bundle = buildSentenceBundle(sentence)
                logEvent(context, "SHARE_CLICK", bundle)
            }
        }

        fun logLikeClick(context: Context?, sentence: Sentence?) {
            context ?: return
            sentence ?: return
            GlobalScope.launch(Dispatchers.Default) {
                val bundle = buildSentenceBundle(sentence)
                logEvent(context, "SENTENCE_LIKE", bundle)
            }
        }

        fun logRankClick(context: Context?) {
            context ?: return
            GlobalScope.launch(Dispatchers.Default) {
                val bundle = buildUserBundle()
                logEvent(context, "RANK_CLICK", bundle)
            }
        }

        fun logEditClick(context: Context?, sentence: Sentence?) {
            context ?: return
            sentence ?: return
            GlobalScope.launch(Dispatchers.Default) {
                val bundle = buildSentenceBundle(sentence)
                logEvent(context, "EDIT_CLICK", bundle)
            }
        }

        fun logDeleteClick(context: Context?, sentence: Sentence?) {
            context ?: return
            sentence ?: return
            GlobalScope.launch(Dispatchers.Default) {
                val bundle = buildSentenceBundle(sentence)
                logEvent(context, "DELETE_CLICK", bundle)
            }
        }

        fun logNotificationShow(context: Context?, action: String?) {
            context ?: return
            // Unlike the other user-only events, a null action drops the event entirely instead of
            // logging a null value.
            action ?: return
            GlobalScope.launch(Dispatchers.Default) {
                val bundle = buildUserBundle()
                bundle.putString("NOTIFICATION_SHOW_ACTION", action)
                logEvent(context, "NOTIFICATION_SHOW", bundle)
            }
        }

        fun logWidgetShow(context: Context?, action: String?) {
            context ?: return
            action ?: return
            GlobalScope.launch(Dispatchers.Default) {
                val bundle = buildUserBundle()
                // Uses the same key name as logNotificationShow, so both events carry the action
                // under NOTIFICATION_SHOW_ACTION and differ only by event name.
                bundle.putString("NOTIFICATION_SHOW_ACTION", action)
                logEvent(context, "WIDGET_SHOW", bundle)
            }
        }

        /**
         * Unlike the other methods, this one is public and synchronous: it runs on whatever thread
         * calls it and needs a non-null context, which the wrappers above have already checked.
         */
        fun logEvent(context: Context, eventName: String, bundle: Bundle) {
            FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
        }
    }

}
