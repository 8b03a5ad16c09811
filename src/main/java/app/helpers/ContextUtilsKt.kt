package app.helpers

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.TypedValue
import androidx.annotation.AnyRes
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

@ColorInt
/**
 * Allows accessing color resources in a shorted manner
 *
 * This extension simplifies the process of obtaining a color from the resource
 * directory. It provides a concise way to fetch color resources based on their
 * IDs.
 *
 * Parameters:
 * - colorId: The resource identifier for the color, specified as an integer.
 *
 * Returns: The color as an integer value, which represents the color
 * in a packed ARGB format.
 */
fun Context.getColorCompat(@ColorRes colorId: Int) = ContextCompat.getColor(this, colorId)

/**
 * Gets the drawable at [drawableRes], tinted with the color resource [tintColorRes] if specified
 * */
fun Context.getTintedDrawable(@DrawableRes drawableRes: Int, @ColorRes tintColorRes: Int?) =
    ContextCompat.getDrawable(this, drawableRes)?.apply {
        // A null tint returns the drawable as loaded, with no color filter.
        tintColorRes?.let {
            // SRC_ATOP paints the tint only over pixels the drawable already covers, so its shape
            // and transparency stay.
            colorFilter = PorterDuffColorFilter(
                this@getTintedDrawable.getColorCompat(it),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

/**
 * The attribute must resolve to a color resource. A raw color value gives resource ID 0, which
 * getColor cannot look up.
 */
@ColorInt
/**
 * Retrieves a color from an attribute resource of the current theme
 */
fun Context.getColorFromAttr(
    @AttrRes attributeId: Int
) = ContextCompat.getColor(
    this, getAttrResourceId(attributeId)
)

@AnyRes
/**
 * Retrieves the resource ID of a themed attribute
 */
fun Context.getAttrResourceId(@AttrRes attributeId: Int): Int {
    val typedValue = TypedValue()
    // Passing true follows attribute references through to the final value.
    theme.resolveAttribute(attributeId, typedValue, true)
    // Stays 0 when the attribute is missing or holds a value that is not a resource.
    return typedValue.resourceId
}
