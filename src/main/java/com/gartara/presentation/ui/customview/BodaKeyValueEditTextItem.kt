/*
 * A form row that shows a key label beside an editable value field, both inflated from one layout.
 * At construction it reads the title, the hint and a divider flag from XML attributes. When the
 * field gains focus its end icon becomes a clear icon, and when it loses focus the icon becomes an
 * edit icon. Tapping the icon while the field is focused empties it. Callers read the value as a
 * String, or subscribe to a stream of later edits.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.jakewharton.rxbinding3.widget.textChanges
import app.R
import app.helpers.setGone
import app.helpers.setDrawableClickListener
import app.ui.helpers.setDrawables
import io.reactivex.Observable
import kotlinx.android.synthetic.main.item_boda_key_value_edit_text.view.*

class BodaKeyValueEditTextItem(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    init {
        // The inflate call must run first, because setStyle and initValueView both reach into
        // keyView, valueView and divider from the inflated layout.
        inflate(context, R.layout.item_boda_key_value_edit_text, this)
        setStyle(attrs)
        initValueView()
    }

    private fun hideDivider() {
        divider.setGone()
    }

    private fun initValueView() {
        valueView.let {
            // Focused fields show a clear icon, unfocused ones an edit icon
            it.setOnFocusChangeListener { _, hasFocus ->
                valueView.post {
                    if (hasFocus) {
                        it.setDrawables(end = R.drawable.ic_cancel_circle to null)
                    }
                    else {
                        it.setDrawables(end = R.drawable.ic_edit to null)
                    }
                }
            }
            // The tap clears the text only while the field is focused, when it shows the clear
            // icon; a tap on the edit icon does nothing here.
            it.setDrawableClickListener(onEndClick = {
                if (valueView.hasFocus()) {
                    it.post {
                        it.setText("")
                    }
                }
            })
        }
    }

    private fun setStyle(attrs: AttributeSet?) {
        // Without attributes, the key text, hint and divider keep the values set in the layout.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                    attrs, R.styleable.BodaKeyValueEditTextItem
            )
            val key = typedArray.getString(R.styleable.BodaKeyValueEditTextItem_title)
            val value = typedArray.getString(R.styleable.BodaKeyValueEditTextItem_value)
            // The hideDivider attribute defaults to false; when it is true, the divider is hidden.
            val hasBottomBorder = typedArray.getBoolean(R.styleable.BodaKeyValueEditTextItem_hideDivider, false)
            keyView.text = key
            valueView.hint = value
            if (hasBottomBorder) {
                hideDivider()
            }
            // The TypedArray is recycled only after every attribute has been read from it.
            typedArray.recycle()
        }
    }

    fun setValueEnabled(enabled: Boolean) {
        valueView.isEnabled = enabled
    }

    // skipInitialValue drops the text that is emitted on subscribe, so only edits after
    // subscription arrive, each mapped to a String.
    fun getEditTextObservable(): Observable<String> =
            valueView.textChanges().skipInitialValue().map(CharSequenceToString.instance)

    fun getEditTextValue(): String =
            valueView.text.toString()
}
