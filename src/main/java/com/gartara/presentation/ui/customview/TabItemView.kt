/*
 * Implements a bottom navigation tab item with an icon and a title that switch between active and
 * inactive looks. Callers must set iconActive and iconInactive before calling activate or
 * deactivate, and the title can also show an amount.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.R
import app.helpers.setAmount

class TabItemView(context: Context) : FrameLayout(context, null) {
    /**
     * Both icons default to 0 until a caller assigns real drawable ids.
     */
    var iconActive: Int = 0
    var iconInactive: Int = 0

    private val viewCache = mutableMapOf<Int, View>()
    fun findCachedView(id: Int) = viewCache[id] ?: findViewById<View?>(id)?.also {
        viewCache[id] = it
    }

    init {
        View.inflate(context, R.layout.widget_bottom_nav_item, this)
    }

    /**
     * Writes the amount with its currency into the title, with shouldShowFraction set to false.
     */
    fun setAmountText(amount: Double, currency: String) {
        (findCachedView(R.id.tv_title) as TextView).setAmount(
            amount = amount,
            currency = currency,
            shouldShowFraction = false
        )
    }

    /**
     * Applies the active title color and the active icon. deactivate undoes this with grey_1 and
     * the inactive icon.
     */
    fun activate() {
        (findCachedView(R.id.tv_title) as TextView).setTextColor(ContextCompat.getColor(context, R.color.tab_title_active))
        (findCachedView(R.id.iv_icon) as AppCompatImageView).setImageResource(iconActive)
    }

    fun deactivate() {
        (findCachedView(R.id.tv_title) as TextView).setTextColor(ContextCompat.getColor(context, R.color.grey_1))
        (findCachedView(R.id.iv_icon) as AppCompatImageView).setImageResource(iconInactive)
    }
}
