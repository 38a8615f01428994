/*
 * Gets the UserLikeViewModel for a fragment through Koin, keeping it in the store of whatever
 * owner the given function returns, so fragments passing the same owner share one instance.
 */
package com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.comment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.UserLikeViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.qualifier.Qualifier

// Resolves the view model for the fragment, stored in the owner that [owner] returns
class ViewModelCreator(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val parameters: (() -> Nothing)?
) {
    /**
     * The qualifier and parameters pass through as given; the owner function is wrapped so Koin
     * reads the store from it.
     */
    fun createViewModel(): UserLikeViewModel =
        fragment.getSharedViewModel(qualifier, null, { ViewModelOwner.from(owner()) }, UserLikeViewModel::class, parameters)
}
