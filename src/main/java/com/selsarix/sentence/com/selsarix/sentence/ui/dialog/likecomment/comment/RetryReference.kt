/*
 * Wraps a comment adapter as a no-argument function that asks the adapter to retry loading when
 * called.
 */
package com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.comment

    class RetryReference(private val commentAdapter: CommentAdapter) : () -> Unit {
        override fun invoke() {
            invokeRetry()
        }

        private fun invokeRetry() {
            commentAdapter.retry()
        }
    }
