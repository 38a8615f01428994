/*
 * Bottom toolbar for the whole edit screen. It inflates its own layout of five MenuBottomEdit
 * items, gives each an icon and title, and keeps exactly one of them marked active as the user
 * picks them. Nothing is active until setMenuClick is first called, so the host must call it from
 * each item's click handling.
 */
package com.selsarix.sentence.ui.customview.edit

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selsarix.sentence.ResourceIds
import com.selsarix.sentence.three.R
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

class MenuBottomEditAll : LinearLayout {

    constructor(context: Context, attrs: AttributeSet?) :this(context, attrs, 0)
    /**
     * Inflating with attachToRoot true makes the layout's items direct descendants of this view,
     * which is what lets setupMenuItems find them by id right after.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.edit_bottom_menu,this, true)
        initView(attrs)
    }

    private var selectedMenu : MenuBottomEdit? = null
    private var lastMenu : MenuBottomEdit? = null

    /**
     * Each item gets both its icon and its title before any refresh call, so refresh sees the
     * finished pair for every item.
     */
    private fun setupMenuItems() {
        findViewById<MenuBottomEdit>(ResourceIds.edit_menu_background_img).setIcon(VectorDrawableCompat.create(resources, R.drawable.ic_background_picture, null))
        findViewById<MenuBottomEdit>(ResourceIds.edit_menu_background_img).setTitle(context.getString(R.string.background_picture))
        findViewById<MenuBottomEdit>(ResourceIds.edit_menu_picture).setIcon(VectorDrawableCompat.create(resources, R.drawable.ic_edit_picture, null))
        findViewById<MenuBottomEdit>(ResourceIds.edit_menu_picture).setTitle(context.getString(R.string.edit_picture))
        findViewById<MenuBottomEdit>(ResourceIds.edit_menu_text).setIcon(VectorDrawableCompat.create(resources, R.drawable.ic_edit_text, null))
        findViewById<MenuBottomEdit>(ResourceIds.edit_menu_text).setTitle(context.getString(R.string.edit_text))
        findViewById<MenuBottomEdit>(ResourceIds.edit_menu_emoji).setIcon(VectorDrawableCompat.create(resources, R.drawable.ic_emoji, null))
        findViewById<MenuBottomEdit>(ResourceIds.edit_menu_emoji).setTitle(context.getString(R.string.emoji))
        findViewById<MenuBottomEdit>(ResourceIds.edit_menu_share).setIcon(VectorDrawableCompat.create(resources, R.drawable.ic_share, null))
        findViewById<MenuBottomEdit>(ResourceIds.edit_menu_share).setTitle(context.getString(R.string.share))
        findViewById<MenuBottomEdit>(ResourceIds.edit_menu_background_img).refresh()
        findViewById<MenuBottomEdit>(ResourceIds.edit_menu_picture).refresh()
        findViewById<MenuBottomEdit>(ResourceIds.edit_menu_text).refresh()
        findViewById<MenuBottomEdit>(ResourceIds.edit_menu_share).refresh()
        findViewById<MenuBottomEdit>(ResourceIds.edit_menu_emoji).refresh()
    }

    fun initView(attrs: AttributeSet?) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setupMenuItems()
    }

    /**
     * Moves the active mark to menu: the new item is switched on before the previous one is
     * switched off. Example: picking A then B activates A, then activates B and deactivates A.
     * Picking B again changes nothing because it already equals selectedMenu.
     */
    fun setMenuClick(menu: MenuBottomEdit) {
        if (menu != selectedMenu) {
            selectedMenu = menu
            menu.setActive(true)
            lastMenu?.setActive(false)
            // After any change lastMenu equals selectedMenu, so on the next pick it points to the
            // item that must be switched off.
            lastMenu = selectedMenu
        }
    }
}
