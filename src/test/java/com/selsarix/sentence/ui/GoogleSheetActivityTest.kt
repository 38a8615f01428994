/*
 * Starts the Google Sheets screen under Robolectric and checks its first status text and that a
 * dialog is showing.
 */
package com.selsarix.sentence.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J36 the Google Sheets account tool starts. */
@RunWith(RobolectricTestRunner::class)
class GoogleSheetActivityTest {

    @Test
    fun theSheetsToolStartsAndAsksForPlayServicesWhereThereAreNone() {
        val activity = Robolectric.buildActivity(GoogleSheetActivity::class.java).setup().get()

        assertEquals("Click the 'Call Google Sheets API' button to test the API.", activity.statusText.text.toString())
        // Robolectric's device has no Play services, so the latest dialog is the one asking for
        // them.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
