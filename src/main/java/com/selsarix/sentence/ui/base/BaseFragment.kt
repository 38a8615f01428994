/*
 * Gives app fragments short access to the host activity's dialogs, ads and music controls, plus
 * gradient backgrounds and widget pinning. Most helpers first check that the fragment still has a
 * view, then cast activity to BaseActivity. Outside the view lifecycle they do nothing, and they
 * need a BaseActivity host, while showShareDialog needs a MainActivity host. Colours, music flags
 * and widget state are read from and written to Hawk storage.
 */
package com.selsarix.sentence.ui.base

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.selsarix.sentence.ads.AdsManager
import com.selsarix.sentence.dialog.login.LoginDialog
import com.selsarix.sentence.ui.MainActivity
import com.selsarix.sentence.ui.widget.WidgetProvider

import com.orhanobut.hawk.Hawk

open class BaseFragment : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(saveNew = true, starNew = true)
    }

    fun initViews(saveNew: Boolean, starNew: Boolean) {

    }

    /**
     * Builds a top-to-bottom gradient from RGB_LEFT at the top to RGB_RIGHT at the bottom,
     * defaulting to blue and green; does nothing when the fragment is not attached to an activity.
     */
    protected fun applyGradientBackground(view: View) {
        activity?.also {
            view.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                    Hawk.get("RGB_LEFT", Color.BLUE), Hawk.get("RGB_RIGHT", Color.GREEN)
                )
            )
        }
    }

    /**
     * Writes into the label of the activity's save-file dialog, e.g. 42.5f becomes "42.50 %",
     * making it visible after showSaveFileDialog hid it; formatting follows the default locale, so
     * the decimal separator may be a comma.
     */
    protected fun updateProgress(progress: Float) {
        if (view == null) return
        (activity as BaseActivity).progressText?.visibility = View.VISIBLE
        (activity as BaseActivity).progressText?.text = "%.2f".format(progress) + " %"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    protected fun showMessageDialog(
        cancelable: Boolean,
        message: String
    ) {
        // view is null before onCreateView and after onDestroyView, so calls made then, such as
        // from a late callback, are dropped.
        if (view == null) return
        (activity as BaseActivity).showMessageDialog(cancelable, message)
    }

    protected fun showConfirmDialog(
        cancelable: Boolean,
        message: String,
        listener: BaseActivity.ConfirmDialogListener
    ) {
        if (view == null) return
        (activity as BaseActivity).showConfirmDialog(cancelable, message, listener)
    }

    protected fun showInterstitialAd(listener: AdsManager.AdEventListener?) {
        if (view == null) return
        (activity as BaseActivity).showInterstitialAd(listener)
    }

    protected fun showSaveFileDialog(cancelable: Boolean) {
        if (view == null) return
        (activity as BaseActivity).showSaveFileDialog(cancelable)
    }

    protected fun dismissSaveFileDialog() {
        if (view == null) return
        (activity as BaseActivity).dismissSaveFileDialog()
    }

    /**
     * Unlike the dialog helpers above, this one and the music helpers have no view check and cast
     * activity directly, so they need the fragment attached to a BaseActivity.
     */
    protected fun showImageDialog(path: String) {
        (activity as BaseActivity).showImageDialog(path)
    }

    protected fun canMusicRunInBackground(): Boolean {
        // Defaults to true when the flag was never stored.
        return Hawk.get("music_can_run_background", true)
    }

    protected fun isMusicRunning(): Boolean {
        return (activity as BaseActivity).isMusicRunning()
    }

    protected fun startMusicService() {
        (activity as BaseActivity).startMusicService()
    }

    protected fun stopMusicService() {
        (activity as BaseActivity).stopMusicService()
    }

    /**
     * Shown through parentFragmentManager with the tag login.
     */
    protected fun showLoginDialog(listener: LoginDialog.LoginListener) {
        val loginDialog = LoginDialog(listener)
        loginDialog.show(parentFragmentManager, "login")
    }

    protected fun showShareDialog(listener: BaseActivity.ShareMenuListener) {
        // Casts to MainActivity rather than BaseActivity, so only fragments hosted by MainActivity
        // can use this.
        if (view == null) return
        (activity as MainActivity).showShareDialog(listener)
    }

    /**
     * Asks the launcher to pin WidgetProvider, only on API 26 (Android O) and later, where
     * requestPinAppWidget exists, and only while is_widget_showing is false; no extras and no
     * success callback are passed.
     */
    protected fun requestWidgetPin() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !Hawk.get(
                "is_widget_showing",
                false
            )
        ) {
            val mAppWidgetManager =
                requireActivity().getSystemService(AppWidgetManager::class.java)
            val myProvider =
                ComponentName(requireActivity(), WidgetProvider::class.java)

            mAppWidgetManager.requestPinAppWidget(myProvider, null, null)
            // Recorded as soon as the request is sent, whatever the launcher or user then does
            // with it.
            Hawk.put("is_requested_widget", true)
        }
    }
}
