/*
 * Shows a menu-style entry with a title, an image and a numeric badge. The title, the image and a
 * flag that hides the icon come from XML when the view is inflated. The badge is set afterwards
 * through setBadgeCount. Child views are looked up once and cached in views by findView.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.helpers.setGone
import app.helpers.show
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.R.styleable as StyleableIds

class BodaMainItem(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    @JvmField
    var views: MutableMap<Int, View?> = mutableMapOf()

    init {
        View.inflate(context, ResourceIds.boda_main_item, this)

        setStyle(attributeSet)
    }

    private fun hideIcon() {
        findView(IdRes.icon)!!.setGone()
    }

    private fun setStyle(attributeSet: AttributeSet?) {
        if (attributeSet == null) return

        val typedArray =
            context.obtainStyledAttributes(attributeSet, StyleableIds.BodaMainItem)

        val title = typedArray.getString(
            StyleableIds.BodaMainItem_title
        )

        // -1 is the fallback when no icon attribute is given, and it is passed to setImageResource
        // as it is.
        val imageResource = typedArray.getResourceId(
            StyleableIds.BodaMainItem_icon,
            -1
        )

        val hideIcon = typedArray.getBoolean(
            StyleableIds.BodaMainItem_hideIcon,
            false
        )

        (findView(IdRes.main_title_text) as TextView).text = title
        (findView(IdRes.main_image) as ImageView).setImageResource(imageResource)

        if (hideIcon) {
            hideIcon()
        }

        // Recycled after every attribute has been read and applied.
        typedArray.recycle()
    }

    fun findView(id: Int): View? {
        return views[id] ?: findViewById<View?>(id)?.also {
            views[id] = it
        }
    }

    /**
     * Counts from 1 to 9 show the number and higher counts show the fixed text +9 (4 shows 4, 12
     * shows +9). Zero or negative counts hide the badge.
     */
    fun setBadgeCount(count: Int) {
        if (count > 0) {
            val text = if (count > 9) ("+9") else ("" + count)
            findView(IdRes.badge_text).run {
                (findView(IdRes.badge_text) as TextView).text = text
                (findView(IdRes.badge_text) as TextView).show()
            }
        } else {
            (findView(IdRes.badge_text) as TextView).setGone()
        }
    }
}
