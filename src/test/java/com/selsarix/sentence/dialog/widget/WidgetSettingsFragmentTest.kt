/*
 * Seeds two quotes in Room, places a shadow home-screen widget and waits for it to show one, then
 * opens the settings screen and its widget sheet in MainActivity. Picking colours in the sheet's
 * list writes them to Hawk. Dismissing the sheet must send the widget provider an update
 * broadcast, after which the widget shows the quote whose id is stored in Hawk and the settings
 * preview takes the chosen gradient. A local waitFor polls the main looper for up to five seconds.
 */
package com.selsarix.sentence.dialog.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.hawk.Hawk
import com.selsarix.sentence.db.SentenceDatabase
import com.selsarix.sentence.db.repository.SentenceRepository
import com.selsarix.sentence.model.Sentence
import com.selsarix.sentence.three.R
import com.selsarix.sentence.ui.MainActivity
import com.selsarix.sentence.ui.widget.WidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J27 the widget look sheet, opened from the settings screen. */
@RunWith(RobolectricTestRunner::class)
class WidgetSettingsFragmentTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T> waitFor(what: () -> T?): T {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            idle()
            what()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    @Test
    fun chosenColoursAreStoredAndClosingTheSheetRefreshesTheWidgetAndThePreview() {
        val repository = SentenceRepository(SentenceDatabase.companion.getDatabase(app).sentenceDao)
        runBlocking(Dispatchers.IO) { listOf("one", "two").forEach { repository.insertSentence(Sentence("english $it", "tieng viet $it")) } }
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // createWidget binds a WidgetProvider instance with the given layout; getViewFor then
        // returns the views that widget currently shows.
        val widgetId = widgets.createWidget(WidgetProvider::class.java, R.layout.example_appwidget)
        fun shown() = widgets.getViewFor(widgetId).findViewById<TextView>(R.id.widget_tv_eng).text.toString()
        // Waits until the provider has filled in the English text.
        waitFor { shown().takeIf { it.isNotEmpty() } }

        Hawk.put("setting_is_show_notification", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Navigation.findNavController(activity, R.id.my_nav_host_fragment).navigate(R.id.next_action_to_seting)
        idle()
        val settings = activity.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        settings.requireView().findViewById<View>(R.id.setting_btn_widget_edit).performClick()
        idle()
        val sheet = settings.parentFragmentManager.findFragmentByTag("widget_edit") as WidgetSettingsFragment
        val colours = app.resources.getStringArray(R.array.widget_bg_color)
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.setting_widget_rcy)

        // Item 2 sets the start colour; after the end-colour button is pressed, item 4 sets the
        // end colour, so Hawk must hold colours[2] on the left and colours[4] on the right.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        sheet.requireView().findViewById<View>(R.id.setting_widget_rb_end_color).performClick()
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        assertEquals(colours[2], Hawk.get("WIDGET_COLOR_LEFT", ""))
        assertEquals(colours[4], Hawk.get("WIDGET_COLOR_RIGHT", ""))

        // The widget is to show the other quote once it hears the sheet's update.
        val other = runBlocking(Dispatchers.IO) { (1..2).map { repository.getSentenceAt(it) }.first { it.english != shown() } }
        // Stores the other quote's Room id as the one the widget is to show.
        Hawk.put("widget_current_show", other.id!!)
        sheet.dismiss()
        idle()

        // Takes the last broadcast addressed to the provider, so any earlier one is ignored.
        val update = shadowOf(app).broadcastIntents.last { it.component?.className == WidgetProvider::class.java.name }
        assertEquals("com.selsarix.sentence.three.ACTION_WIDGET_UPDATE", update.action)
        waitFor { shown().takeIf { it == other.english } }
        val preview = settings.requireView().findViewById<View>(R.id.widget_container).background as GradientDrawable
        // The preview gradient must hold both chosen colours in start-then-end order.
        assertArrayEquals(intArrayOf(Color.parseColor(colours[2]), Color.parseColor(colours[4])), preview.colors)
    }
}
