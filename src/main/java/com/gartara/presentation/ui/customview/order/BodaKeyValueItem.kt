/*
 * Same key/value row as BodaKeyValueIconItem but built from a different layout. Here attrs
 * defaults to null so the view can be created from code, in which case setStyle does nothing.
 * setLargeValueStyle enlarges the value text and lets it wrap. Lookups go through viewCache, keyed
 * by view id.
 */
package com.gartara.presentation.ui.customview.order

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.helpers.setGone
import app.R.id as Ids
import app.R.layout as Layouts
import app.R.styleable as Styleables

class BodaKeyValueItem constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Null lookups are not remembered, because getOrPut computes again when it finds a null.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    private fun View.findViewByIdCached(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    init {
        inflate(context, Layouts.viewKeyValueItem, this)
        setStyle(attrs)
    }

    private fun setStyle(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, Styleables.BodaKeyValueItem)
            val keyText = typedArray.getString(Styleables.BodaKeyValueItem_key)
            val valueText = typedArray.getString(Styleables.BodaKeyValueItem_value)
            val noIcon = typedArray.getBoolean(Styleables.BodaKeyValueItem_hideIcon, false)

            (findViewByIdCached(Ids.keyText) as TextView).text = keyText
            (findViewByIdCached(Ids.valueText) as TextView).text = valueText

            // Uses a safe call, so if the inflated layout has no icon view, this is a no-op.
            if (noIcon) hideIcon()

            // Done last, after every attribute has been read.
            typedArray.recycle()
        }
    }

    /**
     * Sets the value text to 18sp and allows up to 20 lines. It returns Unit, since that is what
     * setTextSize gives back.
     */
    fun setLargeValueStyle() = (findViewByIdCached(Ids.valueText) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f).also {
            (findViewByIdCached(Ids.valueText) as TextView).maxLines = 20
        }

    fun hideIcon() {
        findViewByIdCached(Ids.keyValueIcon)?.setGone()
    }

    fun setKey(key: String) {
        (findViewByIdCached(Ids.keyText) as TextView).text = key
    }

    fun setValue(value: String) {
        (findViewByIdCached(Ids.valueText) as TextView).text = value
    }
}
