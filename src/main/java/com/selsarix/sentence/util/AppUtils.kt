/*
 * Groups stateless helpers in a named companion object, so callers reach them as AppUtils.name
 * without creating an instance. Several helpers read or write Hawk keys that other code also uses,
 * such as the music flags, the stored role, the status-language selection and the widget and bar
 * colors, so renaming a key here changes behavior elsewhere. The intent-based share helpers follow
 * one path: return early on null input, build an ACTION_SEND or TweetComposer intent, start it
 * only if an activity resolves it, and otherwise show a toast and open a store link through
 * openUrl. The Facebook helpers use a ShareDialog instead, and the window and display helpers act
 * directly on the given Activity.
 */
package com.selsarix.sentence.util

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.core.net.toUri

import com.selsarix.sentence.model.Sentence
import com.selsarix.sentence.three.R
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.google.firebase.Timestamp
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.orhanobut.hawk.Hawk
import com.twitter.sdk.android.tweetcomposer.TweetComposer

import java.io.File
import java.util.Calendar
import java.util.Locale

class AppUtils {
    /**
     * Because the companion is named Helper, members can be called as AppUtils.name or as
     * AppUtils.Helper.name.
     */
    companion object Helper {

        fun animateSlideIn(view: View) {
            // startAnimation replaces any view animation already running on this view.
            val anim = AnimationUtils.loadAnimation(view.context, R.anim.slide_in_bottom)
            view.startAnimation(anim)
        }

        fun animateSlideUp(view: View){
            // The view starts one full height below its laid-out position and slides back to 0; if
            // it has not been laid out yet, height is 0 and nothing visibly moves.
            val animY = ObjectAnimator.ofFloat(view, "translationY", view.height.toFloat(), 0f)
            animY.duration = 300
            animY.start()
            timber.log.Timber.d("lumoradev animatorUp")
        }

        fun setStatusBarColor(activity: Activity?, color: Int) {
            // A null activity makes the whole call a no-op; the translucent flag is cleared first
            // because statusBarColor has no effect while FLAG_TRANSLUCENT_STATUS is set.
            activity?.apply {
                // clear FLAG_TRANSLUCENT_STATUS flag:
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

                // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // finally change the color
                window.statusBarColor = color
            }
        }

        fun setNavigationBarColor(activity: Activity?, color: Int) {
            activity?.apply {
                // Below API 21 the color is silently left unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val window = window
                    // Needed to tell the system that you renders the navigation bar background.
                    // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    // Finally, sets navigationBarColor
                    window.navigationBarColor = color
                }
            }
        }

        fun createNotificationChannel(context: Context) {
            // Create the NotificationChannel, but only on API 26+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Name and description come from string resources, so they follow the device
                // locale at the time the channel is created.
                val name = context.getString(R.string.channel_name)
                val descriptionText = context.getString(R.string.channel_description)
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                // The channel id is AppConstants.getAppName(), and notifications must post to that
                // same id to land here; calling again with an existing id updates its name and
                // description instead of adding a second channel.
                val channel = NotificationChannel(AppConstants.getAppName(), name, importance).apply {
                    description = descriptionText
                }
                // Register the channel with the system
                val notificationManager: NotificationManager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
            }
        }

        fun getMusicFile(context: Context): File {
            // Only builds the path under internal filesDir and neither creates nor checks the
            // file; isMusicDownloaded tests the same path.
            return File("${context.filesDir.absolutePath}/lumora/music/Baroque.mp3")
        }

        // A content Uri for a saved picture, served by the manifest's FileProvider.
        fun getShareUri(context: Context, file: File): Uri {
            // The authority is packageName plus ".fileprovider", so it must match the provider
            // declared for the app; getUriForFile throws IllegalArgumentException if the file lies
            // outside that provider's configured paths.
            return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        }

        fun getKey(): String {
            return "YOUR_SECRET_KEY"
        }

        fun getVersionCode(context: Context): Int {
            return try {
                // Any failure, such as NameNotFoundException, is caught below and turned into -1,
                // so callers must read -1 as unknown.
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode
            } catch (e: Exception) {
                e.printStackTrace()
                -1
            }
        }

        fun getTimestampMillis(timestamp: Timestamp): Long {
            // The Calendar round-trip returns the same value as timestamp.toDate().time: epoch
            // milliseconds, with the Timestamp's nanoseconds cut down to milliseconds.
            val calendar = Calendar.getInstance()
            calendar.time = timestamp.toDate()
            return calendar.timeInMillis
        }

        fun hasActiveNotifications(context: Context): Boolean {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // getActiveNotifications exists only from API 23 and lists just this app's
            // notifications that are still shown; the elvis operator turns a null array into an
            // empty one.
            val notifications = if (Build.VERSION.SDK_INT >= 23) {
                notificationManager.activeNotifications ?: emptyArray<StatusBarNotification>()
            } else {
                emptyArray<StatusBarNotification>() // Always empty for API < 23
            }

            return notifications.isNotEmpty()
        }

        fun shareTextToPackage(msg: String?, currentActivity: Activity?, packageName: String?) {
            // A null message or activity ends the call silently, with no toast.
            if (msg == null || currentActivity == null) return
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, msg)
                type = "text/plain"
                // With a null packageName the intent stays open to any app that accepts
                // text/plain.
                if (packageName != null) setPackage(packageName)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            // The raw intent is resolved before it is wrapped in a chooser, so a missing target
            // app leads to the toast and a market link built from packageName.
            if (sendIntent.resolveActivity(currentActivity.packageManager) != null) {
                currentActivity.startActivity(Intent.createChooser(sendIntent, currentActivity.resources.getText(R.string.send_to)))
            } else {
                Toast.makeText(currentActivity, currentActivity.getString(R.string.message_install_app), Toast.LENGTH_LONG).show()
                // openUrl catches the failure when no store app handles the market scheme.
                openUrl(currentActivity, "market://details?id=$packageName")
            }
        }

        fun shareTextToZalo(msg: String?, currentActivity: Activity?) {
            // Delegates with a fixed package id, so if that app is missing the user gets its store
            // page.
            shareTextToPackage(msg, currentActivity, "com.zing.zalo")
        }

        fun shareTextToInstagram(msg: String?, currentActivity: Activity?) {
            shareTextToPackage(msg, currentActivity, "com.instagram.android")
        }

        fun shareTextToTwitter(msg: String?, currentActivity: Activity?){
            if (msg == null || currentActivity == null) return
            // The builder turns the text into an intent; assigning flags afterwards replaces any
            // flags the builder had set.
            val builder = TweetComposer.Builder(currentActivity).text(msg)
            val intent = builder.createIntent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            if (intent.resolveActivity(currentActivity.packageManager) != null) {
                currentActivity.startActivity(intent)
            } else {
                Toast.makeText(currentActivity, currentActivity.getString(R.string.message_install_app), Toast.LENGTH_LONG).show()
                this.openUrl(currentActivity, "market://details?id=" + currentActivity.packageName)
            }
        }

        fun shareImageToPackage(uri: String?, currentActivity: Activity?, packageName: String?) {
            if (uri == null || currentActivity == null) return
            // The argument is a file path, not a URI string, and File(uri) reads it as a path.
            val imageFileToShare = File(uri)
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                // The file is exposed through getShareUri, so the receiving app reads it through a
                // content Uri, and FLAG_GRANT_READ_URI_PERMISSION below lets it do that.
                putExtra(Intent.EXTRA_STREAM, getShareUri(currentActivity, imageFileToShare))
                // The MIME type is always image/jpeg, whatever the file's extension.
                type = "image/jpeg"
                if (packageName != null) {
                    setPackage(packageName)
                }
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            if (sendIntent.resolveActivity(currentActivity.packageManager) != null) {
                currentActivity.startActivity(Intent.createChooser(sendIntent, currentActivity.getText(R.string.send_to)))
            } else {
                Toast.makeText(currentActivity, currentActivity.getString(R.string.message_install_app), Toast.LENGTH_LONG).show()
                this.openUrl(currentActivity, "market://details?id=$packageName")
            }
        }

        fun shareImageToTwitter(uri: String?, currentActivity: Activity?){
            if (uri == null || currentActivity == null) return
            val imageFileToShare = File(uri)
            // image() receives the content Uri from getShareUri, and no text is attached.
            val builder = TweetComposer.Builder(currentActivity).image(getShareUri(currentActivity, imageFileToShare))
            val intent = builder.createIntent()
            if (intent.resolveActivity(currentActivity.packageManager) != null) {
                // Started for a result with request code 1, so the calling activity's
                // onActivityResult sees requestCode 1.
                currentActivity.startActivityForResult(intent, 1)
            } else {
                Toast.makeText(currentActivity, currentActivity.getString(R.string.message_install_app), Toast.LENGTH_LONG).show()
                this.openUrl(currentActivity, "market://details?id=" + currentActivity.packageName)
            }
        }

        fun shareImageToFacebook(uri: String?, currentActivity: Activity?, callback: FacebookCallback<Sharer.Result>){
            if (uri == null || currentActivity == null) return
            val file = File(uri)
            val photo = SharePhoto.Builder().run {
                // The photo refers to a file Uri built straight from the path with toUri, not the
                // content Uri that the other image helpers get from getShareUri.
                setImageUrl(file.toUri())
                build()
            }

            val content = SharePhotoContent.Builder().run {
                addPhoto(photo)
                build()
            }
            val shareDialog = ShareDialog(currentActivity)
            // When canShow is false the user only sees a toast, and callback is never invoked.
            if (shareDialog.canShow(content)) {
                shareDialog.registerCallback(CallbackManager.Factory.create(), callback)
                shareDialog.show(content)
            } else {
                Toast.makeText(currentActivity, currentActivity.getString(R.string.share_fb_cannot_open_dialog), Toast.LENGTH_SHORT).show()
            }

        }

        fun shareLinkToFacebook(link: String?, currentActivity: Activity?, callback: FacebookCallback<Sharer.Result>?){
            if (link == null || currentActivity == null) return

            val content = ShareLinkContent.Builder().run {
                // The shared URL is a fixed store page; the link argument becomes the quote text.
                setContentUrl("https://play.google.com/store/apps/details?id=com.lumora.sentence.three".toUri())
                setQuote(link)
                build()
            }
            val shareDialog = ShareDialog(currentActivity)
            if (shareDialog.canShow(content)) {
                // callback is nullable here, unlike in shareImageToFacebook, and is passed on
                // unchanged.
                shareDialog.registerCallback(CallbackManager.Factory.create(), callback)
                shareDialog.show(content)
            } else {
                Toast.makeText(currentActivity, currentActivity.getString(R.string.share_fb_cannot_open_dialog), Toast.LENGTH_SHORT).show()
            }

        }

        fun shareImageToZalo(uri: String?, currentActivity: Activity?) {
            shareImageToPackage(uri, currentActivity, "com.zing.zalo")
        }

        fun shareImageToInstagram(uri: String?, currentActivity: Activity?) {
            // Delegates with a fixed package id, so a missing app leads to its store page.
            shareImageToPackage(uri, currentActivity, "com.instagram.android")
        }

        fun openUrl(context: Context?, url: String) {
            try {
                // An empty url returns before any intent is built; null cannot reach here because
                // the parameter is non-null.
                if (TextUtils.isEmpty(url)) {
                    return
                }
                val i = Intent(Intent.ACTION_VIEW)
                // NEW_TASK is needed because context may be an application context rather than an
                // activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                i.data = Uri.parse(url)
                // A null context skips the start without any message; a missing handler throws
                // ActivityNotFoundException, which the catch below turns into a toast.
                context?.startActivity(i)
            } catch (e: Exception) {
                Toast.makeText(context, "Unable to open this link.", Toast.LENGTH_LONG).show()
            }
        }

        fun setMusicRunInBackground(canRun: Boolean) {
            // canMusicRunInBackground reads this same key with a default of true, so background
            // play is allowed until false is stored here.
            Hawk.put("music_can_run_background", canRun)
        }

        fun canMusicRunInBackground(): Boolean {
            return Hawk.get("music_can_run_background", true)
        }

        fun isMusicRunning(): Boolean {
            // This object only reads music_running and never writes it.
            return Hawk.get("music_running", false)
        }

        fun isMusicDownloaded(context: Context): Boolean {
            // Same path as getMusicFile, checked for existence only, so a partly written file
            // still counts as downloaded.
            val file = File("${context.filesDir.absolutePath}/lumora/music/Baroque.mp3")
            return file.exists()
        }

        fun shareApp(activity: Activity) {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                // The subject is the app_name string, and the body is a fixed recommendation text
                // with a store link.
                putExtra(Intent.EXTRA_SUBJECT, activity.getString(com.karumi.dexter.R.string.app_name))
                putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" +
                      "https://play.google.com/store/apps/details?id=" + "com.lumora.sentence.three" + "\n\n")
            }

            // No resolveActivity check is made here, because the system chooser handles the case
            // where no app matches.
            activity.startActivity(Intent.createChooser(sendIntent, "Share app"))
        }

// login Facebook
        /**
         * checks if the user is logged in with Facebook
         * @return <code>true</code> if a Facebook id is stored, <code>false</code> otherwise
         */
        fun isFacebookLoggedIn(): Boolean {
            // A missing or blank cached id, with default "", means logged out; this reads only
            // Hawk, not the Firebase session.
            return !Hawk.get("facebook_id", "").isNullOrBlank()
        }

        /**
         * Truncates toward zero: 10 dp at density 2.75 gives 27.5, returned as 27.
         */
        fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density).toInt()

        fun getScaledWidth(context: Context, scale: Float): Int {
            val metrics = context.resources.displayMetrics
            // Uses resource display metrics, so scale 0.8 on a 1080 px wide screen gives 864.
            return (metrics.widthPixels * scale).toInt()
        }

        fun getScreenWidth(activity: Activity, scale: Float): Int {
            val metrics = DisplayMetrics()
            // Same scaling as getScaledWidth, but measured from the activity's default display
            // instead of resources.
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            return (metrics.widthPixels * scale).toInt()
        }

        fun getScreenHeight(activity: Activity, scale: Float): Int {
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            return (metrics.heightPixels * scale).toInt()
        }

        fun getCurrentUser(): FirebaseUser? {
            return FirebaseAuth.getInstance().currentUser
        }

        fun getFacebookAvatarUrl(facebookUserId: String, size: Int = 200): String {
            // size sets only the height query parameter of the returned picture URL.
            return "https://graph.facebook.com/$facebookUserId/picture?height=$size"
        }

        fun getFacebookUserId(): String? {
            val currentUser = getCurrentUser()
            if (currentUser != null) {
                // Scans the linked provider profiles and returns the uid of the Facebook one,
                // which is the Facebook user id, not the Firebase uid; null when nobody is signed
                // in or Facebook is not linked.
                for (profile in currentUser.providerData) {
                    if (FacebookAuthProvider.PROVIDER_ID == profile.providerId) {
                        return profile.uid
                    }
                }
            }
            return null
        }

        fun isAdminRole(): Boolean {
            // With no stored role the default is -1, and only a stored value of exactly 100 counts
            // as admin.
            return Hawk.get("role", -1) == 100
        }

        /** The author of a quote, or an admin, may edit it. */
        fun canEdit(sentence: Sentence?): Boolean =
            sentence != null && (sentence.userId == getCurrentUser()?.uid || isAdminRole())

        /**
         * Delete rights follow exactly the same rule as edit rights.
         */
        fun canDelete(sentence: Sentence?): Boolean = canEdit(sentence)

        /**
         * A translation is shown only when the device language code is among the selected status
         * languages.
         */
        fun showTranslation(): Boolean = hasLocalizedStatus()

        fun hasEnglishStatus(): Boolean {
            // Matches by substring while ignoring case, so a stored value passes if it contains
            // "en" anywhere.
            return Hawk.get(
                EventKeys.getStatusLanguageSelectKey(),
                Locale.ENGLISH.language
            ).contains(Locale.ENGLISH.language, true)
        }

        fun hasLocalizedStatus(): Boolean {
            // With nothing saved the default is "en", so this is true only when
            // AppConstants.getLanguageCode() is contained in "en".
            return Hawk.get(
                EventKeys.getStatusLanguageSelectKey(),
                Locale.ENGLISH.language
            ).contains(AppConstants.getLanguageCode(), true)
        }

        fun hasEnglishStatusAndLocale(): Boolean {
            // True only when the stored selection contains both the English code and the current
            // language code.
            return hasEnglishStatus() && hasLocalizedStatus()
        }

        /**
         * The two stored colors blend from left to right, and Color.parseColor throws
         * IllegalArgumentException if a stored string is malformed.
         */
        fun setContainerBackgroundColor(resources: Resources, radius: Float, width: Int? = null, height: Int? = null): Drawable =
                GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                                Color.parseColor(Hawk.get("WIDGET_COLOR_LEFT", "#98004D40")),
                                Color.parseColor(Hawk.get("WIDGET_COLOR_RIGHT", "#311B92"))
                        )
                ).apply {
                    // setSize runs only when at least one dimension is given, and a missing side
                    // is passed as -1, which leaves that side without an intrinsic size.
                    if (listOfNotNull(width, height).isNotEmpty()) setSize(width ?: -1, height ?: -1)
                    cornerRadius = radius
                    // Drawable alpha ranges from 0 to 255, so the default 100 gives about 39
                    // percent opacity.
                    alpha = Hawk.get("WIDGET_COLOR_ALPHA", 100)
                }

        fun getLastUpdateTime(): Timestamp {
            val calendar = Calendar.getInstance().apply {
                // A missing key yields 0 ms, the Unix epoch.
                timeInMillis = Hawk.get("last_time_update_data", 0L)
            }
            return Timestamp(calendar.time)
        }

        /**
         * Ads are gated only on connectivity, through isNetworkConnected.
         */
        fun canShowAds(context: Context): Boolean = isNetworkConnected(context)

        /** Paints the status and navigation bars with the saved background pair, as FingerView does. */
        fun configureSystemUi(activity: Activity) {
            // The Hawk defaults apply until a color pair has been saved, and both values are read
            // as color ints.
            setStatusBarColor(activity, Hawk.get("RGB_LEFT", Color.BLUE))
            setNavigationBarColor(activity, Hawk.get("RGB_RIGHT", Color.GREEN))
        }

        fun isNetworkConnected(context: Context): Boolean {
            val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connMgr.activeNetworkInfo
            // Only the Wi-Fi and mobile types count, so a connected Ethernet or VPN network
            // returns false.
            if (networkInfo != null && (networkInfo.type == ConnectivityManager.TYPE_WIFI || networkInfo.type == ConnectivityManager.TYPE_MOBILE)) {
                return networkInfo.isConnected
            }
            return false
        }

        fun openPlayStore(context: Context, packageName: String) {
            try {
                // Tries the market scheme first; if no store app resolves it, it falls back to the
                // web store page, and it does nothing if neither resolves.
                val intent = Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri())
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                if (intent.resolveActivity(context.packageManager) != null)
                    context.startActivity(intent)

                else Intent(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=$packageName".toUri()).apply {
                    if (resolveActivity(context.packageManager) != null) {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(this)
                    }
                }
            } catch (e: Exception) {
                // Exceptions are only logged, and the user sees nothing.
                timber.log.Timber.d(Log.getStackTraceString(e))
            }
        }

        // home: copies a share text to the clipboard
        fun copyText(context: Context?, text: String?) {
            // A null context, or a service that is not a ClipboardManager, ends the call early
            // through the as? cast and the elvis return.
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? android.content.ClipboardManager ?: return
            // The clip is labeled "text", and setting it replaces whatever was on the clipboard
            // before.
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText("text", text))
        }
    }
}
