package views

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import androidx.annotation.ColorInt

/**
 * Fills the view's shape background with the colour. For a StateListDrawable only the drawable of
 * the current state is changed; other backgrounds are left as they are.
 */
fun View.setSolidColor(@ColorInt color: Int) {
    val background = background
    val gradientDrawable = when (background) {
        is StateListDrawable -> background.current as? GradientDrawable
        is GradientDrawable -> background
        else -> null
    }
    gradientDrawable?.apply {
        // mutate() keeps the change on this view's drawable, not on others sharing its state.
        mutate()
        setColor(color)
    }
}
