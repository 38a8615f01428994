package com.selsarix.sentence.ui.customview.edit

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One item of the editor's bottom menus: an icon above a title. setIcon and setTitle show at once;
 * refresh shows the item as active (full icon, coloured title) or not, and setActive switches.
 */
class MenuBottomEdit(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val iconView = ImageView(context)
    private val titleView = TextView(context)
    private var active = false

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, resources.displayMetrics).toInt()
        addView(iconView, LayoutParams(size, size))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        titleView.gravity = Gravity.CENTER
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        refresh()
    }

    fun setIcon(icon: Drawable?) {
        iconView.setImageDrawable(icon)
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun refresh() {
        iconView.alpha = if (active) 1f else INACTIVE_ALPHA
        titleView.setTextColor(if (active) ACTIVE_COLOR else INACTIVE_COLOR)
    }

    fun setActive(active: Boolean) {
        this.active = active
        refresh()
    }

    private companion object {
        val ACTIVE_COLOR = Color.rgb(0xFF, 0xC1, 0x07)
        val INACTIVE_COLOR = Color.WHITE
        const val INACTIVE_ALPHA = 0.7f
    }
}
