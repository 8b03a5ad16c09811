/*
 * A pair of text views showing a key and a value. Initial text comes from the KeyValueView XML
 * attributes, and either text can be replaced later. Its text views are found again on each call
 * rather than cached.
 */
package app.booking.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.textview.MaterialTextView
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.R.styleable as StyleableIds

class KeyValueView2(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {

    init {
        inflate(context, ResourceIds.viewKeyValue, this)

        attributeSet?.run { setStyle(this) }
    }


    /**
     * This is public, so attributes can be applied again after construction. An attribute that is
     * not set clears its text to empty.
     */
    fun setStyle(attributeSet: AttributeSet) {
        context.obtainStyledAttributes(attributeSet, StyleableIds.KeyValueView).run {
            val titleText = getString(StyleableIds.KeyValueView_key).orEmpty()
            val subtitleText = getString(StyleableIds.KeyValueView_value).orEmpty()
            setKeyAndValue(titleText, subtitleText)
            this.recycle()
        }
    }

    fun setKeyAndValue(key: String, value: String) {
        setKey(key)
        setValue(value)
    }


    /**
     * The lookup depends on the layout inflated in init, so this only works after construction.
     */
    fun setKey(key: String) {
        findViewById<MaterialTextView>(IdRes.keyText).text = key
    }

    fun setValue(value: String) {
        findViewById<MaterialTextView>(IdRes.valueText).text = value
    }
}
