/*
 * Adds ShareFragment to a plain FragmentActivity, with @Config swapping in a bare Application, and
 * checks the chooser it starts. The file written under external storage at lumenapps/save/1.png
 * must be offered through the fileprovider authority under the "saved" path. It must come with
 * read permission, and reading it back through the content resolver must give the written text.
 */
package com.selsarix.sentence.ui.share

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** J21: the share screen sends the file that its pathImageShare argument names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareFragmentTest {
    @Test
    fun shareScreenOffersTheFileNamedByPathImageShare() {
        // The folders are created before writing, and the content is the text "png" rather than an
        // image, so the read-back can compare strings.
        val picture = File(Environment.getExternalStorageDirectory(), "lumenapps/save/1.png").apply { parentFile!!.mkdirs(); writeText("png") }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val fragment = ShareFragment().apply { arguments = bundleOf("pathImageShare" to picture.path) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://com.selsarix.sentence.three.fileprovider/saved/1.png", uri.toString())
        // Masks the flags, so only the read grant is checked and any other flags may be set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
        assertEquals("png", activity.contentResolver.openInputStream(uri)!!.reader().readText())
    }
}
