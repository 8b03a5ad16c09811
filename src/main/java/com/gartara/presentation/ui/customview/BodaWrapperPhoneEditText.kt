/*
 * Wraps a prefix label and a phone-number EditText from view_wrapper_edit_text, with an error line
 * below them. All setup from XML happens only when an AttributeSet is given: hint and text are
 * filled, then focus and icon-tap handling is wired. While the field has focus its end icon
 * becomes ic_x_svg and tapping it clears the text. Without focus the configured end icon is shown
 * and tapping it runs rightClickAction.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding3.widget.textChanges
import app.ui.helpers.setDrawables
import app.helpers.setDrawableClickListener
import app.helpers.setGone
import app.helpers.show
import io.reactivex.Observable
import app.R
import java.io.IOException

class BodaWrapperPhoneEditText(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val editTextValue
        get() = findViewById<EditText>(R.id.et_edit_text).text.toString()

    /**
     * Each read builds a new observable. skipInitialValue drops the text present at subscription,
     * so subscribers get only later edits, including the empty string written when the clear icon
     * is tapped.
     */
    val editTextObservable: Observable<String>
        get() = findViewById<EditText>(R.id.et_edit_text)
            .textChanges()
            .skipInitialValue()
            .map { v -> v.toString() }

    var prefix: String
        get() = findViewById<TextView>(R.id.tv_prefix).text.toString()
        set(value) {
            findViewById<TextView>(R.id.tv_prefix).text = value
        }

    /**
     * Set through setRightClickAction and run only when the end icon is tapped while the field
     * lacks focus; null makes such taps do nothing.
     */
    private var rightClickAction: (() -> Unit)? = null

    init {
        inflate(context, R.layout.view_wrapper_edit_text, this)

        setStyle(attrs)
    }

    /**
     * Gives the prefix the start icon and the edit text the end icon. An endDrawable of -1
     * (attribute absent) gives the edit text nulls instead. A startDrawable of -1 throws, so the
     * start icon attribute is required whenever attrs are supplied.
     */
    private fun applyDrawables(startDrawable: Int, endDrawable: Int) {
        if (startDrawable != -1) {
            if (endDrawable != -1) {
                findViewById<TextView>(R.id.tv_prefix)
                    .setDrawables(startDrawable to null)
                findViewById<EditText>(R.id.et_edit_text)
                    .setDrawables(null, endDrawable to null)

            } else {
                findViewById<TextView>(R.id.tv_prefix)
                    .setDrawables(startDrawable to null)
                findViewById<EditText>(R.id.et_edit_text)
                    .setDrawables(null, null to null)

            }
        } else {
            throw IOException("${this::class.java.simpleName} requires a startCustomDrawable")
        }
    }

    private fun setupFocusHandling(startDrawable: Int, endDrawable: Int) {
        // initial values
        applyDrawables(startDrawable, endDrawable)

        // focus changes
        findViewById<EditText>(R.id.et_edit_text)
            .setOnFocusChangeListener { _, hasFocus ->
                findViewById<EditText>(R.id.et_edit_text)
                    .post {
                        // The swap is posted so it runs after the focus callback returns: gaining
                        // focus shows ic_x_svg, and losing it restores the configured end icon.
                        if (hasFocus) {
                            applyDrawables(startDrawable, R.drawable.ic_x_svg)
                        } else {
                            applyDrawables(startDrawable, endDrawable)
                        }
                    }
            }
        // handle click events on compound drawables
        findViewById<EditText>(R.id.et_edit_text).setDrawableClickListener(null, {
            // Focus decides what the tapped end icon means. When focused it is the clear icon, so
            // the text is reset to empty; when unfocused, rightClickAction runs.
            if (findViewById<EditText>(R.id.et_edit_text).hasFocus()) {
                findViewById<EditText>(R.id.et_edit_text).post {
                    setEditTextText("")
                }
            } else {
                rightClickAction?.invoke()
            }
        })
    }

    private fun setStyle(attrs: AttributeSet?) {
        // Missing resource attributes read as -1 and missing strings as empty. Without attrs, no
        // focus or icon-tap handling is installed.
        attrs?.let {
            val tArray = context.obtainStyledAttributes(attrs, R.styleable.BodaWrapperEditText)

            val hint = tArray.getString(R.styleable.BodaWrapperEditText_editTextHint) ?: ""
            val text = tArray.getString(R.styleable.BodaWrapperEditText_editTextText) ?: ""

            val endDrawable = tArray.getResourceId(R.styleable.BodaWrapperEditText_editTextEndDrawable, -1)
            val startDrawable = tArray.getResourceId(
                R.styleable.BodaWrapperEditText_editTextStartDrawable, -1
            )

            setEditTextHint(hint)
            setEditTextText(text)

            setupFocusHandling(startDrawable, endDrawable)
            tArray.recycle()
        }
    }

    fun setEditTextHint(hint: String) {
        findViewById<EditText>(R.id.et_edit_text).hint = hint
    }

    fun setEditTextText(value: String) {
        findViewById<EditText>(R.id.et_edit_text).setText(value)
    }

    /**
     * error is a string resource id. It calls show() on tv_error, fills it with the message and
     * switches the container to rectangle_border_error; clearError reverses all three steps.
     */
    fun setError(error: Int) {
        findViewById<TextView>(R.id.tv_error).show()
        findViewById<TextView>(R.id.tv_error).text = context.getString(error)
        findViewById<LinearLayout>(R.id.ll_edit_text_container).background = ContextCompat.getDrawable(context, R.drawable.rectangle_border_error)
    }

    fun clearError() {
        findViewById<TextView>(R.id.tv_error).setGone()
        findViewById<TextView>(R.id.tv_error).text = ""
        findViewById<LinearLayout>(R.id.ll_edit_text_container).background = ContextCompat.getDrawable(context, R.drawable.rectangle_border)
    }

    fun setRightClickAction(action: (() -> Unit)?) {
        rightClickAction = action
    }
}
