/*
 * Row that shows a key text, a value text and an icon, inflated from a layout. XML attributes from
 * the BodaKeyValueItem styleable set the initial texts and can hide the icon, and the public
 * setters change them later. Child views are looked up once and then kept in viewCache.
 */
package com.gartara.presentation.ui.customview.order

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.helpers.setGone
import app.R.id as Ids
import app.R.layout as Layouts
import app.R.styleable as Styleables

class BodaKeyValueIconItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * getOrPut treats a stored null as absent, so an id with no matching view is searched for
     * again on each call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    private fun View.findViewByIdCached(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    init {
        inflate(context, Layouts.viewKeyValueIconItem, this)
        setStyle(attrs)
    }

    private fun setStyle(attrs: AttributeSet?) {
        // Created with no attrs, the texts stay as the layout defines them and the icon stays
        // visible.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, Styleables.BodaKeyValueItem)
            val keyText = typedArray.getString(Styleables.BodaKeyValueItem_key)
            val valueText = typedArray.getString(Styleables.BodaKeyValueItem_value)
            val noIcon = typedArray.getBoolean(Styleables.BodaKeyValueItem_hideIcon, false)

            (findViewByIdCached(Ids.keyText) as TextView).text = keyText
            (findViewByIdCached(Ids.valueText) as TextView).text = valueText

            if (noIcon) hideIcon()

            // Recycled only after all three values are read, because the TypedArray must not be
            // used afterwards.
            typedArray.recycle()
        }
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
