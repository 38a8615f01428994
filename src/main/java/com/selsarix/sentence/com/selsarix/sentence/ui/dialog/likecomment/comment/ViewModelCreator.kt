package com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.comment

import androidx.fragment.app.Fragment
import androidx.lifecycle.s0
import com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.UserLikeViewModel
import j.a.a.d.d.a.a.a

// Resolves the view model for the fragment, stored in the owner that [owner] returns
class ViewModelCreator(
    private val fragment: Fragment,
    private val qualifier: j.a.b.j.a?,
    private val owner: () -> s0,
    private val parameters: (() -> Nothing)?
) {
    /**
     * Every call resolves again; UserCommentFragment keeps the result in its lazy property.
     */
    fun createViewModel(): UserLikeViewModel =
        fragment.a(UserLikeViewModel::class, qualifier, owner, parameters)
}
