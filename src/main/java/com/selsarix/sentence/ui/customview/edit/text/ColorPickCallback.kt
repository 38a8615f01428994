/*
 * Receives the result of the background color dialog opened by EditTextBackground. On OK it stores
 * the chosen color in the section and paints the swatch view to match. On cancel the section and
 * the swatch are left as they were.
 */
package com.selsarix.sentence.ui.customview.edit.text

import android.view.View
import com.selsarix.sentence.ResourceIds
import com.selsarix.sentence.ui.customview.edit.EditSection
import yuku.ambilwarna.AmbilWarnaDialog

class ColorPickCallback(
    private val section: EditSection,
    private val background: EditTextBackground
): AmbilWarnaDialog.OnAmbilWarnaListener {
    override fun onOk(dialog: AmbilWarnaDialog, color: Int) {
        section.bgTextColor = color
        background.findViewById<View>(ResourceIds.view_bg_color).setBackgroundColor(color)
    }

    override fun onCancel(dialog: AmbilWarnaDialog) {
    }
}
