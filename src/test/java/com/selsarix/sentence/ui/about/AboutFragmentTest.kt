/*
 * Opens the About screen from Home through the navigation controller. It then checks the version
 * text, the chooser intent that the email button starts, and that closing returns to Home. The
 * main looper is idled after each navigation step before the screen is read.
 */
package com.selsarix.sentence.ui.about

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import com.selsarix.sentence.three.R
import com.selsarix.sentence.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J32 the About screen, opened from Home as the menu does. */
@RunWith(RobolectricTestRunner::class)
class AboutFragmentTest {

    @Test
    fun aboutShowsTheVersionMailsTheAuthorAndClosesBackToHome() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = Navigation.findNavController(activity, R.id.my_nav_host_fragment)
        nav.navigate(R.id.next_action_to_about)
        shadowOf(Looper.getMainLooper()).idle()
        // The nav host's primary navigation fragment is the destination on screen, here About.
        val about = activity.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView()

        // R.string.version is formatted with "2.1.0", the version the screen must show.
        assertEquals(activity.getString(R.string.version, "2.1.0"), about.findViewById<TextView>(R.id.about_tv_version).text.toString())

        about.findViewById<View>(R.id.about_btn_email).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real mail intent under EXTRA_INTENT. For a mailto URI, the
        // scheme-specific part is the address.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals(activity.getString(R.string.email), mail.data!!.schemeSpecificPart)

        about.findViewById<View>(R.id.btn_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.home_dest, nav.currentDestination!!.id)
    }
}
