package extensions

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt

/** Sets the colour of the view's outline: the stroke of its shape background, one dp wide. */
fun View.setOutlineColor(@ColorInt color: Int) {
    (background?.mutate() as? GradientDrawable)?.setStroke(resources.displayMetrics.density.toInt().coerceAtLeast(1), color)
}
