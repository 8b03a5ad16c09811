/*
 * Builds a frame that inflates an icon-and-title layout and fills it either from XML attributes or
 * from a title and drawable passed in code. Both paths end in setIconAndText, and child views are
 * looked up once and then served from a per-instance cache.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.R

class IconTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Caches only found views, so a missing id is looked up again on every call and returns null.
     */
    fun findCachedView(id: Int) = viewCache[id] ?: findViewById<View?>(id)?.also {
        viewCache[id] = it
    }

    /**
     * With a null attribute set nothing is applied, which is the path taken by the code-only
     * constructor.
     */
    private fun setStyle(attrs: AttributeSet?) {
        attrs?.let {
            with(context.obtainStyledAttributes(attrs, R.styleable.IconTextView)) {
                val iconRes =
                    getResourceId(R.styleable.IconTextView_icon_src, R.drawable.ic_power_bank)
                // A missing title attribute becomes an empty string, and a missing icon falls back
                // to the default drawable.
                val text = getString(R.styleable.IconTextView_title) ?: ""
                setIconAndText(text, iconRes)
                recycle()
            }
        }
    }

    private fun setIconAndText(text: String, iconRes: Int) {
        (findCachedView(R.id.tv_icon_title) as AppCompatImageView).setImageResource(iconRes)
        (findCachedView(R.id.tv_text_title) as TextView).text = text
    }

    /**
     * The init block runs before this body, so these values are applied after the empty attribute
     * pass.
     */
    constructor(context: Context, title: String, drawableRes: Int) : this(
        context = context,
        attrs = null
    ) {
        setIconAndText(title, drawableRes)
    }

    /**
     * viewCache is declared above this block, so it is initialized before setStyle uses
     * findCachedView.
     */
    init {
        View.inflate(context, R.layout.element_icon_text_view, this)
        setStyle(attrs)
    }
}
