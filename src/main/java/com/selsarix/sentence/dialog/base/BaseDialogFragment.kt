/*
 * Gives dialog fragments helpers that pass music, loading, confirm and message requests to the
 * hosting activity, which must be a BaseActivity. Each helper casts activity, and the cast throws
 * if the host is another type or the fragment is detached. onDestroyView then calls clearCache, so
 * a subclass override of clearCache also runs at teardown.
 */
package com.selsarix.sentence.dialog.base

import android.view.View
import androidx.fragment.app.DialogFragment
import com.selsarix.sentence.ui.base.BaseActivity

open class BaseDialogFragment : DialogFragment() {
    protected fun playMusic() {
        (activity as BaseActivity).startMusicService()
    }

    protected fun hideLoading() {
        // These helpers return once the view is gone, so a callback that lands after onDestroyView
        // never reaches the activity. playMusic has no such check.
        if (view == null) return
        (activity as BaseActivity).dismissSaveFileDialog()
    }

    protected fun setLoading(isLoading: Boolean) {
        if (view == null) return
        (activity as BaseActivity).showSaveFileDialog(isLoading)
    }

    protected fun showDialog(showDialog: Boolean, message: String, listener: BaseActivity.ConfirmDialogListener) {
        if (view == null) return
        (activity as BaseActivity).showConfirmDialog(showDialog, message, listener)
    }

    protected fun showMessage(showMessage: Boolean, message: String) {
        if (view == null) return
        (activity as BaseActivity).showMessageDialog(showMessage, message)
    }

    /**
     * Does nothing while viewCache is null.
     */
    open fun clearCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    private var viewCache: HashMap<Int, View>? = null
}
