package common.design.ui.extensions

import android.graphics.drawable.Drawable

/**
 * Sets the drawable's bounds from any numbers (pixels), truncated to whole pixels.
 */
fun Drawable.setDrawableBounds(left: Number, top: Number, right: Number, bottom: Number) {
    setBounds(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
}
