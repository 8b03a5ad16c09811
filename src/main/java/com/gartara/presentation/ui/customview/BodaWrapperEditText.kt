/*
 * Wraps an inflated EditText and configures it from XML attributes: hint, text, max length, input
 * type and start and end drawables. Callers read the text either as its current value or as an
 * Observable of later edits. When the field is focused, the end drawable becomes a clear icon that
 * empties the field. When it is not focused, tapping the end drawable runs the callback set by
 * setRightClickAction. setError shows a message and an error background, and nothing here switches
 * them back.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import com.jakewharton.rxbinding3.widget.textChanges
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.R.drawable as DrawableIds
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.R.styleable as StyleableIds
import app.ui.helpers.setDrawables
import app.helpers.setDrawableClickListener
import app.helpers.show
import io.reactivex.Observable
import java.io.IOException

class BodaWrapperEditText constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * While this is null, tapping the end drawable of an unfocused field does nothing.
     */
    private var rightClickAction: (() -> Unit)? = null

    /**
     * Each read builds a new observable. skipInitialValue drops the text present at subscription,
     * so only later changes arrive, programmatic setEditTextText calls included.
     */
    val editTextObservable: Observable<String>
        get() = findViewById<EditText>(IdRes.editText).textChanges().skipInitialValue().map { it.toString() }

    val editTextValue: String
        get() {
        return findViewById<EditText>(IdRes.editText).text.toString()
    }

    init {
        inflate(context, ResourceIds.viewBodaWrapperEditText, this)
        // setStyle runs after inflation because it looks up the inflated child views.
        setStyle(attrs)
    }

    fun clearEditTextFocus() {
        findViewById<EditText>(IdRes.editText).clearFocus()
    }

    fun setEditTextHint(hint: String) {
        findViewById<EditText>(IdRes.editText).hint = hint
    }

    fun setEditTextText(text: String) {
        findViewById<EditText>(IdRes.editText).setText(text)
    }

    /**
     * Takes a string resource id, not literal text.
     */
    fun setError(messageId: Int) {
        findViewById<TextView>(IdRes.errorText).show()
        findViewById<TextView>(IdRes.errorText).text = context.getString(messageId)
        findViewById<FrameLayout>(IdRes.editTextContainer).background = ContextCompat.getDrawable(context, DrawableIds.bgEditTextError)
    }

    fun setRightClickAction(action: (() -> Unit)?) {
        rightClickAction = action
    }

    private fun applyCompoundDrawables(startCustomDrawable: Int, endCustomDrawable: Int) {
        // -1 is the default setStyle passes when the attribute is absent, so a layout without
        // startCustomDrawable fails while the view is being built.
        if (startCustomDrawable == -1) {
            throw IOException("${BodaWrapperEditText::class.simpleName} requires a startCustomDrawable")
        }

        // Without an end drawable, only the start drawable is set.
        if (endCustomDrawable == -1) {
            findViewById<EditText>(IdRes.editText).setDrawables(startCustomDrawable to null)
        } else {
            findViewById<EditText>(IdRes.editText).setDrawables(startCustomDrawable to null, endCustomDrawable to null)
        }
    }

    private fun setupFocusAndClear(startCustomDrawable: Int, endCustomDrawable: Int) {
        applyCompoundDrawables(startCustomDrawable, endCustomDrawable)
        // The drawable swap is posted, so it runs after the current focus change has been handled.
        findViewById<EditText>(IdRes.editText).setOnFocusChangeListener { view, hasFocus ->
            findViewById<EditText>(IdRes.editText).post {
                updateDrawables(hasFocus, startCustomDrawable, endCustomDrawable)
            }
        }

        findViewById<EditText>(IdRes.editText).setDrawableClickListener(
            onEndClick = {
                if (findViewById<EditText>(IdRes.editText).hasFocus()) {
                    findViewById<EditText>(IdRes.editText).post {
                        setEditTextText("")
                    }
                } else {
                    rightClickAction?.invoke()
                }
            }
        )
    }

    private fun setStyle(attrs: AttributeSet?) {
        // With null attributes nothing is configured: no drawables, no focus listener and no
        // end-click handling.
        attrs?.let {
            context.obtainStyledAttributes(it, StyleableIds.BodaWrapperEditText).run {
                val hint = getString(StyleableIds.BodaWrapperEditText_hint) ?: ""
                val text = getString(StyleableIds.BodaWrapperEditText_text) ?: ""
                // -1 means no limit. When a limit is set, it replaces any filters the EditText
                // already had.
                val maxLength = getInt(StyleableIds.BodaWrapperEditText_maxLength, -1)
                val startCustomDrawable = getResourceId(StyleableIds.BodaWrapperEditText_startCustomDrawable, -1)
                val endCustomDrawable = getResourceId(StyleableIds.BodaWrapperEditText_endCustomDrawable, -1)
                // 0 keeps whatever input type the inflated layout declared.
                val inputType = getInt(StyleableIds.BodaWrapperEditText_inputType, 0)

                if (inputType != 0) {
                    findViewById<EditText>(IdRes.editText).inputType = inputType
                }

                if (maxLength != -1) {
                    val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                    findViewById<EditText>(IdRes.editText).filters = filters
                }

                setEditTextHint(hint)
                setEditTextText(text)
                setupFocusAndClear(startCustomDrawable, endCustomDrawable)

                // The attribute values have already been read into locals, so the TypedArray can
                // be recycled before the method returns.
                recycle()
            }
        }
    }

    // While focused, the end drawable becomes the clear icon
    private fun updateDrawables(hasFocus: Boolean, startCustomDrawable: Int, endCustomDrawable: Int) {
        // On losing focus, the end drawable goes back to the one from the attributes, or to none
        // when that was -1.
        if (hasFocus) {
            applyCompoundDrawables(startCustomDrawable, DrawableIds.icClear)
        } else {
            applyCompoundDrawables(startCustomDrawable, endCustomDrawable)
        }
    }
}
