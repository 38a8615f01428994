/*
 * Bottom toolbar shown while a piece of text is being edited. It inflates its own layout of
 * MenuBottomEdit items and gives five of them titles: edit, background, font, color and style.
 * Four get icons; style receives a title only. It keeps one item marked active through
 * setMenuClick, which the host must call when an item is tapped, since none is active at first.
 */
package com.selsarix.sentence.ui.customview.edit.text

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selsarix.sentence.ResourceIds
import com.selsarix.sentence.three.R
import com.selsarix.sentence.ui.customview.edit.MenuBottomEdit
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

class MenuBottomEditText : LinearLayout {

    constructor(context: Context, attrs: AttributeSet?) :this(context, attrs, 0)

    /**
     * The two-argument constructor delegates here with defStyle 0. Attaching the inflated layout
     * to this view lets setupMenuItems look its items up by id immediately.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.edit_bottom_menu_text,this, true)
        initView(attrs)
    }

    private var selectedMenu : MenuBottomEdit? = null
    private var lastMenu : MenuBottomEdit? = null

    private fun setupMenuItems() {
        findViewById<MenuBottomEdit>(ResourceIds.edit_menu_text_edit).setTitle(context.getString(R.string.edit_text))
        findViewById<MenuBottomEdit>(ResourceIds.edit_menu_text_background).setTitle(context.getString(R.string.text_background))
        findViewById<MenuBottomEdit>(ResourceIds.edit_menu_text_edit_font).setTitle(context.getString(R.string.text_font))
        findViewById<MenuBottomEdit>(ResourceIds.edit_menu_text_edit_color).setTitle(context.getString(R.string.text_color))
        findViewById<MenuBottomEdit>(ResourceIds.edit_menu_text_edit_style).setTitle(context.getString(R.string.text_style))
        findViewById<MenuBottomEdit>(ResourceIds.edit_menu_text_edit).setIcon(VectorDrawableCompat.create(resources, R.drawable.ic_edit_text_string, null))
        findViewById<MenuBottomEdit>(ResourceIds.edit_menu_text_background).setIcon(VectorDrawableCompat.create(resources, R.drawable.ic_edit_text_border, null))
        findViewById<MenuBottomEdit>(ResourceIds.edit_menu_text_edit_font).setIcon(VectorDrawableCompat.create(resources, R.drawable.ic_edit_text_font, null))
        findViewById<MenuBottomEdit>(ResourceIds.edit_menu_text_edit_color).setIcon(VectorDrawableCompat.create(resources, R.drawable.ic_edit_text_color, null))
    }

    fun initView(attrs: AttributeSet?) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setupMenuItems()
    }

    /**
     * Switches the new item on first, then switches the previous one off. Choosing font then color
     * activates font, then activates color and deactivates font. Choosing color again does nothing
     * because it already equals selectedMenu.
     */
    fun setMenuClick(menu: MenuBottomEdit) {
        if (menu != selectedMenu) {
            selectedMenu = menu
            menu.setActive(true)
            lastMenu?.setActive(false)
            // Kept equal to selectedMenu so the next different pick knows which item to
            // deactivate.
            lastMenu = selectedMenu
        }
    }
}
