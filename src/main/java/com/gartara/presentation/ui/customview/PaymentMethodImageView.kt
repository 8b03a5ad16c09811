/*
 * An image view that stores an active and an inactive drawable for a payment method. It never
 * switches between them itself; callers read them through the getters.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.R

class PaymentMethodImageView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {
    private var activeDrawable: Drawable? = null
    private var inactiveDrawable: Drawable? = null

    init {
        setStyle(attrs)
    }

    private fun setStyle(attrs: AttributeSet?) {
        // When init runs, the AppCompatImageView constructor has already applied the XML image, so
        // that drawable becomes the active one. Later image changes don't update it.
        activeDrawable = drawable
        attrs?.let {
            val tArray = context.obtainStyledAttributes(
                attrs, R.styleable.PaymentMethodImageView
            )
            val resInactive = tArray.getResourceId(
                R.styleable.PaymentMethodImageView_inactive_drawable, -1
            )
            // -1 means the attribute is absent, so there is no inactive drawable until
            // setInactiveDrawable supplies one.
            inactiveDrawable = if (resInactive != -1) {
                ContextCompat.getDrawable(context, resInactive)
            } else {
                null
            }
            tArray.recycle()
        }
    }

    fun setInactiveDrawable(@DrawableRes res: Int) {
        inactiveDrawable = ContextCompat.getDrawable(context, res)
    }

    fun getActiveImage() = activeDrawable

    fun getInactiveImage() = inactiveDrawable
}
