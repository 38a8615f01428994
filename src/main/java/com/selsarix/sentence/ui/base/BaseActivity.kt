/*
 * Gives every activity that extends it a shared set of app dialogs and music-service controls.
 * Each dialog is built lazily on its first show and cached in its own field. The confirm and image
 * dialogs clear their field when closed, so the next call rebuilds them. The message, save-file
 * and share dialogs stay cached once built and are shown again. The save-file dialog exposes its
 * progress label through progressText so fragments can write progress into it, while music is
 * controlled by sending action intents to NotificationService and the running state is read from
 * Hawk storage.
 */
package com.selsarix.sentence.ui.base

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.selsarix.sentence.ResourceIds.dialog_btn_no
import com.selsarix.sentence.ResourceIds.dialog_btn_yes
import com.selsarix.sentence.ResourceIds.dialog_share_menu
import com.selsarix.sentence.ResourceIds.dialog_tv_message
import com.selsarix.sentence.ResourceIds.imageView
import com.selsarix.sentence.ResourceIds.tv_progress
import com.selsarix.sentence.ads.AdsManager
import com.selsarix.sentence.notification.NotificationService
import com.selsarix.sentence.three.R
import com.selsarix.sentence.ui.customview.sentence.CustomTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.orhanobut.hawk.Hawk
import com.ramotion.circlemenu.CircleMenuView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Subclasses must supply showInterstitialAd; BaseFragment casts its host to this type to reach the
 * rest.
 */
abstract class BaseActivity : AppCompatActivity() {

    private var confirmDialog : Dialog? = null
    private var messageDialog : Dialog? = null
    /**
     * Cleared by the dismiss listener, so every dismissal means a fresh dialog and layout on the
     * next call.
     */
    private var imageDialog : Dialog? = null
    /**
     * Never reset here, so its cancelable setting comes from the first call only.
     */
    private var saveFileDialog: Dialog? = null
    /**
     * Kept once built; its menu listener and cancel listener are replaced on every showShareDialog
     * call.
     */
    private var shareDialog: Dialog? = null

    /**
     * Points at the save-file dialog's tv_progress view and stays null until showSaveFileDialog
     * has built that dialog, so writes through it before then do nothing; only this class can
     * reassign it, and readers such as BaseFragment.updateProgress change just its text and
     * visibility.
     */
    var progressText: TextView? = null
        private set

    fun showConfirmDialog(
        cancelable: Boolean,
        message: String,
        listener: ConfirmDialogListener
    ) {
        // The message, cancelable flag and listener are applied only when the dialog is built. Yes,
        // No and a cancel by back or an outside touch clear the field, so the next call builds afresh.
        if (confirmDialog == null) {
            confirmDialog = Dialog(this)
            confirmDialog?.run {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(R.layout.layout_dialog_confirm)
                setCancelable(cancelable)
                setCanceledOnTouchOutside(cancelable)
                setOnCancelListener { confirmDialog = null }
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                findViewById<ImageView>(dialog_btn_yes).setOnClickListener {
                    dismiss()
                    confirmDialog = null
                    listener.onConfirm()
                }

                findViewById<ImageView>(dialog_btn_no).setOnClickListener {
                    dismiss()
                    confirmDialog = null
                    listener.onDecline()
                }
                findViewById<CustomTextView>(dialog_tv_message).apply {
                    text = message
                }
            }
        }
        confirmDialog?.show()
    }

    /**
     * The bitmap is loaded asynchronously with the application context, so the dialog is shown
     * first, possibly empty, and the image is set into its SubsamplingScaleImageView when Glide
     * delivers it.
     */
    fun showImageDialog(path: String) {
        if (imageDialog == null) {
            imageDialog = Dialog(this)
            imageDialog?.also { dialog ->
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.layout_dialog_image)
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            }

            imageDialog?.setOnDismissListener {
                imageDialog = null
            }
        }
        Glide.with(applicationContext)
            .asBitmap()
            .load(path)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Reads the field at delivery time; if the dialog was dismissed before loading
                    // finished, the field is null and the bitmap is not shown.
                    imageDialog?.run {
                        findViewById<SubsamplingScaleImageView>(imageView)?.setImage(
                            ImageSource.bitmap(
                                resource
                            )
                        )
                    }
                }

            })
        imageDialog?.show()
    }

    fun showSaveFileDialog(cancelable: Boolean) {
        if (saveFileDialog == null) {
            saveFileDialog = Dialog(this)
            saveFileDialog?.run {
                // Hide title bar
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(R.layout.layout_dialog_save_file)
                setCancelable(cancelable)
                setCanceledOnTouchOutside(cancelable)
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                // Assigned only when the dialog is built, so progressText stays bound to this one
                // cached dialog.
                progressText = findViewById(tv_progress)
            }
        }
        // Hidden on every show so an old percentage is not visible; the first progress update
        // makes it visible again.
        progressText?.visibility = View.GONE
        saveFileDialog?.show()
    }

    fun showMessageDialog(
        cancelable: Boolean,
        message: String
    ) {
        // Built once and reused; the cancelable flag of later calls is not applied, the message is.
        if (messageDialog == null) {
            messageDialog = Dialog(this)
            messageDialog?.run {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(R.layout.layout_dialog_message)
                setCancelable(cancelable)
                setCanceledOnTouchOutside(cancelable)
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                // Yes only dismisses; messageDialog stays set, so the next call reuses and
                // re-shows the same dialog.
                findViewById<ImageView>(dialog_btn_yes).setOnClickListener {
                    dismiss()
                }
            }
        }
        messageDialog?.findViewById<CustomTextView>(dialog_tv_message)?.text = message
        messageDialog?.show()
    }

    /**
     * Lets the user pick a share target from a circular menu inside a borderless dialog; the
     * chosen target reaches the listener only after the button animation ends and the dialog has
     * been dismissed.
     */
    fun showShareDialog(listener: ShareMenuListener) {
        if (shareDialog == null) {
            shareDialog = Dialog(this)
            shareDialog?.run {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(R.layout.layout_dialog_share)
                // Back does not cancel, but a touch outside the dialog does, which runs the cancel
                // listener below.
                setCancelable(false)
                setCanceledOnTouchOutside(true)
                window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
        // Set on every call; on cancel it asks the circle menu to close by calling close(false).
        shareDialog?.setOnCancelListener {
            shareDialog?.findViewById<CircleMenuView>(dialog_share_menu).run {
                this?.close(false)
            }
        }
        shareDialog?.run {
            val shareMenu = findViewById<CircleMenuView>(dialog_share_menu)
            // Replaced on each call, so only the listener passed to the latest call receives the
            // chosen target.
            shareMenu?.setEventListener(object: CircleMenuView.EventListener() {
                override fun onButtonClickAnimationEnd(menuView: CircleMenuView, buttonIndex: Int) {
                    super.onButtonClickAnimationEnd(menuView, buttonIndex)
                    dismissShareDialog()
                    // buttonIndex is the position of the tapped button in the menu, so this
                    // mapping follows the button order in the layout, e.g. index 0 goes to the
                    // system share sheet and index 4 to copy link; any other index is ignored.
                    when (buttonIndex) {
                        0 -> {
                            listener.onShareSystem()
                        }
                        1 -> {
                            listener.onShareTwitter()
                        }
                        2 -> {
                            listener.onShareFacebook()
                        }
                        3 -> {
                            listener.onShareWhatsApp()
                        }
                        4 -> {
                            listener.onShareCopyLink()
                        }
                        else -> {

                        }
                    }
                }

                // Closing the menu without choosing a button also dismisses the dialog.
                override fun onMenuCloseAnimationEnd(menuView: CircleMenuView) {
                    super.onMenuCloseAnimationEnd(menuView)
                    dismissShareDialog()
                }
            })
        }
        shareDialog?.show()
        // Opens the menu shortly after the dialog has been shown
        GlobalScope.launch(Dispatchers.Main) {
            // Waits 300 ms on the main thread, then looks up the menu in whatever dialog the field
            // holds at that moment and opens it; if no menu view is found nothing happens.
            delay(300)
            shareDialog?.findViewById<CircleMenuView>(dialog_share_menu).run {
                this?.open(true)
            }
        }
    }

    /**
     * Each activity implements this; BaseFragment forwards its own calls here, and the listener
     * may be null.
     */
    abstract fun showInterstitialAd(listener: AdsManager.AdEventListener?)

    /**
     * Callback for showConfirmDialog: one method fires per Yes or No tap, after the dialog is
     * dismissed; cancelling by back or an outside touch calls neither.
     */
    interface ConfirmDialogListener {
        fun onConfirm()
        fun onDecline()
    }

    /**
     * Callback for showShareDialog; which method fires depends on the tapped button's index.
     */
    interface ShareMenuListener {
        fun onShareFacebook()
        fun onShareTwitter()
        fun onShareSystem()
        fun onShareWhatsApp()
        fun onShareCopyLink()
    }

    /**
     * Only delivers the intent through startService; the effect depends on how NotificationService
     * handles this action string.
     */
    fun stopMusicService() {
        val serviceIntent = Intent(this, NotificationService::class.java)
        serviceIntent.action = "com.selsarix.sentence.three.ACTION_STOP_MUSIC"
        startService(serviceIntent)
    }

    fun dismissSaveFileDialog() {
        // Dismisses only while showing; the dialog and progressText stay cached for the next show.
        if (saveFileDialog != null && saveFileDialog!!.isShowing) {
            saveFileDialog!!.dismiss()
        }
    }

    fun dismissShareDialog() {
        // Called from both menu listeners, so the isShowing check keeps a second dismiss from
        // acting on a closed dialog.
        if (shareDialog != null && shareDialog!!.isShowing) {
            shareDialog!!.dismiss()
        }
    }

    /**
     * Reads the flag from Hawk storage, false when it was never written; this class never writes
     * it.
     */
    fun isMusicRunning(): Boolean {
        return Hawk.get("music_running", false)
    }

    /**
     * Same pattern as stopMusicService, with the play action.
     */
    fun startMusicService() {
        val serviceIntent = Intent(this, NotificationService::class.java)
        serviceIntent.action = "com.selsarix.sentence.three.ACTION_PLAY_MUSIC"
        startService(serviceIntent)
    }

    /**
     * Available to subclasses only; sends the foreground action string through startService.
     */
    protected fun startForegroundMusicService() {
        val serviceIntent = Intent(this, NotificationService::class.java)
        serviceIntent.action = "com.selsarix.sentence.three.ACTION_FORCE_GROUND_SERVICE_MUSIC"
        startService(serviceIntent)
    }

}
