package com.gartara.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.R

/**
 * Holds active and inactive text colours for a payment option.
 */
class PaymentMethodTextView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {
    private var activeColor = 0
    private var inactiveColor = 0

    init {
        setStyle(attrs)
    }

    private fun setStyle(attrs: AttributeSet?) {
        attrs?.let {
            val tArray = context.obtainStyledAttributes(
                attrs, R.styleable.PaymentMethodTextView
            )
            // This stores the resolved colour. onAttachedToWindow keeps it when it is set.
            inactiveColor = tArray.getColor(
                R.styleable.PaymentMethodTextView_inactive_color, inactiveColor
            )
            tArray.recycle()
        }
    }

    fun setInactiveColor(@ColorRes res: Int) {
        inactiveColor = ContextCompat.getColor(context, res)
    }

    fun setActiveColor(@ColorRes res: Int) {
        setTextColor(ContextCompat.getColor(context, res))
        // The stored value is read back from the view, so it is the resolved colour.
        activeColor = currentTextColor
    }

    fun getActiveColor() = activeColor

    fun getInactiveColor() = inactiveColor

    /**
     * On attach, colours that are still unset get defaults. The active colour becomes the current
     * text colour and the inactive colour becomes current_color; earlier setter calls and the
     * XML attribute are kept.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (activeColor == 0) activeColor = currentTextColor
        if (inactiveColor == 0) inactiveColor = ContextCompat.getColor(context, R.color.current_color)
    }
}
