package com.selsarix.sentence.ui.share

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J21: the share screen sends the file that its pathImageShare argument names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareFragmentTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun shareScreenOffersTheFileNamedByPathImageShare() {
        val picture = folder.newFile("saved.png")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val fragment = ShareFragment().apply { arguments = bundleOf("pathImageShare" to picture.path) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(Uri.fromFile(picture), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
