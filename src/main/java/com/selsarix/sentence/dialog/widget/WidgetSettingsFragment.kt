/*
 * Lets the user set the home-screen widget background: two colors picked from the widget_bg_color
 * array and an alpha value from a seek bar. These are saved in Hawk as WIDGET_COLOR_LEFT,
 * WIDGET_COLOR_RIGHT and WIDGET_COLOR_ALPHA. The checked radio button decides whether a picked
 * color goes to the start or the end slot, and every change redraws a preview through
 * AppUtils.setContainerBackgroundColor. onViewCreated builds the color list, the alpha bar and the
 * default selection before it attaches listeners. Each onPause posts a WidgetUpdateEvent and
 * broadcasts an update to WidgetProvider.
 */
package com.selsarix.sentence.dialog.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsarix.sentence.ResourceIds
import com.selsarix.sentence.com.selsarix.sentence.model.event.WidgetUpdateEvent
import com.selsarix.sentence.dialog.base.BaseBottomSheet
import com.selsarix.sentence.three.R
import com.selsarix.sentence.ui.widget.WidgetProvider
import com.selsarix.sentence.util.AppUtils
import com.google.android.material.radiobutton.MaterialRadioButton
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus

class WidgetSettingsFragment : BaseBottomSheet(), ColorPickerAdapter.OnColorSelectedListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Sends an explicit broadcast to WidgetProvider carrying the ids of all its placed widgets.
     * With none placed, the array is empty but the broadcast still goes out.
     */
    private fun sendWidgetUpdate(context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        val thisWidget = ComponentName(context, WidgetProvider::class.java)
        val widgetIds = manager.getAppWidgetIds(thisWidget)
        val update = Intent(context, WidgetProvider::class.java)
        update.action = "com.selsarix.sentence.three.ACTION_WIDGET_UPDATE"
        update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
        context.sendBroadcast(update)
    }

    private fun setupColorList() {
        val recyclerView = requireView().findViewById<RecyclerView>(ResourceIds.setting_widget_rcy)
        val layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        val colors = recyclerView.resources.getStringArray(R.array.widget_bg_color)
        // The spread copies the array into a list for the adapter, which reports taps through
        // onColorSelected.
        val mData = listOf(*colors)
        val adapter = ColorPickerAdapter(mData, this)
        recyclerView.adapter = adapter
        // Runs before setupListeners, so setting the saved progress here does not fire
        // onProgressChanged and writes nothing back.
        setupAlphaBar()
        // The start slot is checked each time the sheet opens, so the first color picked goes to
        // WIDGET_COLOR_LEFT.
        selectColorButton(requireView().findViewById(ResourceIds.setting_widget_rb_start_color))
        updateBackground()
    }

    private fun setupListeners() {
        requireView().findViewById<MaterialRadioButton>(ResourceIds.setting_widget_rb_end_color).setOnClickListener(this)
        requireView().findViewById<MaterialRadioButton>(ResourceIds.setting_widget_rb_start_color).setOnClickListener(this)
        requireView().findViewById<SeekBar>(ResourceIds.seek_bar_bg_transparent).setOnSeekBarChangeListener(this)
    }

    /**
     * Matches by identity against the two radio buttons and unchecks the other one itself. A null
     * or any other view changes nothing.
     */
    private fun selectColorButton(button: MaterialRadioButton?) {
        if (button === requireView().findViewById<MaterialRadioButton>(ResourceIds.setting_widget_rb_start_color)) {
            requireView().findViewById<MaterialRadioButton>(ResourceIds.setting_widget_rb_start_color).isChecked = true
            requireView().findViewById<MaterialRadioButton>(ResourceIds.setting_widget_rb_end_color).isChecked = false
        } else if (button === requireView().findViewById<MaterialRadioButton>(ResourceIds.setting_widget_rb_end_color)) {
            requireView().findViewById<MaterialRadioButton>(ResourceIds.setting_widget_rb_start_color).isChecked = false
            requireView().findViewById<MaterialRadioButton>(ResourceIds.setting_widget_rb_end_color).isChecked = true
        }
    }

    private fun setupAlphaBar() {
        // 255 is the top of the 8-bit alpha range, and an unset WIDGET_COLOR_ALPHA starts the bar
        // at 100.
        requireView().findViewById<SeekBar>(ResourceIds.seek_bar_bg_transparent).max = 255
        // The !! throws if Hawk.get returns null.
        requireView().findViewById<SeekBar>(ResourceIds.seek_bar_bg_transparent).progress = Hawk.get("WIDGET_COLOR_ALPHA", 100)!!
    }

    private fun updateBackground() {
        val view = requireView().findViewById<View>(ResourceIds.setting_edit_widget_container)
        // Only resources and the 12dp dimension in pixels are passed. The colors and alpha are
        // written to Hawk before each call.
        view.background = AppUtils.setContainerBackgroundColor(resources, resources.getDimensionPixelSize(R.dimen.size_12dp).toFloat())
    }

    override fun onClick(v: View?) {
        if (v === requireView().findViewById<MaterialRadioButton>(ResourceIds.setting_widget_rb_start_color)) {
            selectColorButton(v as MaterialRadioButton)
        } else if (v === requireView().findViewById<MaterialRadioButton>(ResourceIds.setting_widget_rb_end_color)) {
            selectColorButton(v as MaterialRadioButton)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.seting_widget_fragment, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Runs on any pause, not only on dismiss, so the event and the widget broadcast also go out
     * when the sheet is merely covered.
     */
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().post(WidgetUpdateEvent())
        sendWidgetUpdate(requireContext())
    }

    /**
     * Every change is saved, whether it comes from the user or from code, so a drag writes to Hawk
     * at each reported step.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        timber.log.Timber.d("examplesoftdev " + progress)
        Hawk.put("WIDGET_COLOR_ALPHA", progress)
        updateBackground()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupColorList()
        setupListeners()
    }

    /**
     * With the end button checked, the picked string is stored under WIDGET_COLOR_RIGHT and shown
     * on the end swatch. Color.parseColor throws IllegalArgumentException for a string it cannot
     * parse, after the Hawk write has already happened.
     */
    override fun onColorSelected(color: String) {
        if (requireView().findViewById<MaterialRadioButton>(ResourceIds.setting_widget_rb_start_color).isChecked) {
            Hawk.put("WIDGET_COLOR_LEFT", color)
            requireView().findViewById<View>(ResourceIds.setting_widget_view_start_color).setBackgroundColor(Color.parseColor(color))
        } else {
            Hawk.put("WIDGET_COLOR_RIGHT", color)
            requireView().findViewById<View>(ResourceIds.setting_widget_view_end_color).setBackgroundColor(Color.parseColor(color))
        }
        updateBackground()
    }


}
