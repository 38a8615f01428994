/*
 * Settings panel for the box behind a piece of text. Four sliders and a color swatch read from and
 * write straight into the EditSection assigned to editSection. Call updateViewsFromSection after
 * setting editSection so the controls show its values. With no section assigned, the controls
 * still move but nothing is stored.
 */
package com.selsarix.sentence.ui.customview.edit.text

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import com.selsarix.sentence.ResourceIds
import com.selsarix.sentence.three.R
import com.selsarix.sentence.ui.customview.edit.EditSection
import yuku.ambilwarna.AmbilWarnaDialog

class EditTextBackground : LinearLayout, SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    constructor(context: Context, attrs: AttributeSet?) :this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.layout_edit_text_backgroud,this, true)
        initView(attrs)
    }
    var editSection: EditSection? = null

    var activity: Activity? = null

    /**
     * The slider ranges are set here, before any progress is assigned, so values up to 255 for
     * transparent are not clamped to the default maximum.
     */
    fun initView(attrs: AttributeSet?) {
        findViewById<SeekBar>(ResourceIds.seek_bar_bg_transparent).max = 255
        findViewById<SeekBar>(ResourceIds.seek_bar_bg_round).max = 100
        findViewById<SeekBar>(ResourceIds.seek_bar_bg_width).max = 100
        findViewById<SeekBar>(ResourceIds.seek_bar_bg_height).max = 100
        findViewById<SeekBar>(ResourceIds.seek_bar_bg_round).setOnSeekBarChangeListener(this)
        findViewById<SeekBar>(ResourceIds.seek_bar_bg_width).setOnSeekBarChangeListener(this)
        findViewById<SeekBar>(ResourceIds.seek_bar_bg_height).setOnSeekBarChangeListener(this)
        findViewById<SeekBar>(ResourceIds.seek_bar_bg_transparent).setOnSeekBarChangeListener(this)
        findViewById<View>(ResourceIds.view_bg_color).setOnClickListener(this)
    }

    /**
     * The listeners are already registered when this runs, and SeekBar reports programmatic
     * progress changes as well. Any slider whose value actually changes writes back to the
     * section. For example, if the width slider sits at 30, setting it to 50 calls scaleWidth(50).
     */
    fun updateViewsFromSection() {
        editSection?.let {
            findViewById<SeekBar>(ResourceIds.seek_bar_bg_transparent).progress = it.transparent
            findViewById<SeekBar>(ResourceIds.seek_bar_bg_round).progress = it.round.toInt()
            // Width and height are not read from the section. They always restart at 50, the
            // midpoint of their 0 to 100 range.
            findViewById<SeekBar>(ResourceIds.seek_bar_bg_width).progress = 50
            findViewById<SeekBar>(ResourceIds.seek_bar_bg_height).progress = 50
            findViewById<View>(ResourceIds.view_bg_color).setBackgroundColor(it.bgTextColor)

        }
    }

    /**
     * Opens the color dialog seeded with the section's current color. The callback receives the
     * same section and this panel so it can update both.
     */
    override fun onClick(v: View?) {
        if (v != null && v == findViewById<View>(ResourceIds.view_bg_color)) {
            editSection?.let {
                AmbilWarnaDialog(context,it.bgTextColor , true, ColorPickCallback(it, this)).show()
            }
        }
    }

    /**
     * Each slider is matched by comparing the view with the panel's own child. fromUser is
     * ignored, so changes made by code are stored in the section too.
     */
    override fun onProgressChanged(view: SeekBar?, progress: Int, fromUser: Boolean) {
        timber.log.Timber.d("sampledev $progress - fromUser $fromUser")
        if (view == findViewById<SeekBar>(ResourceIds.seek_bar_bg_transparent)) {
            // Stored as given, in the range 0 to 255.
            editSection?.transparent = progress
        }
        else if (view == findViewById<SeekBar>(ResourceIds.seek_bar_bg_round)) {
            // Round is kept as a Float in the section, so the integer slider value is converted.
            editSection?.round = progress.toFloat()
        }
        else if (view == findViewById<SeekBar>(ResourceIds.seek_bar_bg_width)) {
            editSection?.scaleWidth(progress)
        }
        else if (view == findViewById<SeekBar>(ResourceIds.seek_bar_bg_height)) {
            editSection?.scaleHeight(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
