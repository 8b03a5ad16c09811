/*
 * Shows a business trip type card in one of four fixed looks, chosen once from an XML attribute.
 * init inflates the layout and then passes the attributes to setStyle, which reads the style
 * integer and calls the matching private show method. Each show method sets the title text and
 * color, the icon and whether the subtitle is visible. setStyle must run after inflation because
 * it reaches the views by id through findCachedView.
 */
package com.gartara.presentation.ui.customview.business_trip

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import resources.DrawableLoader
import app.helpers.setGone
import app.helpers.show
import app.R.color as ColorRes
import app.R.drawable as DrawableIds
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.R.string as StringRes
import app.R.styleable as StyleableIds

class ItemBusinessTripType(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val cachedViews = mutableMapOf<Int, View>()

    init {
        inflate(context, ResourceIds.itemBusinessTripType, this)
        // Skipped when the view is built without XML attributes, leaving the inflated layout's own
        // title, color and icon.
        attrs?.let { setStyle(it) }
    }

    /**
     * Style one reuses the approved badge drawable as its icon and hides the subtitle.
     */
    private fun showTripStyleOne() {
        findCachedView<MaterialTextView>(IdRes.tripTypeTitle).text =
            context.getString(StringRes.tripStyleOneTitle)
        findCachedView<MaterialTextView>(IdRes.tripTypeTitle).setTextColor(
            ContextCompat.getColor(context,
                ColorRes.tripStyleOneColor))
        findCachedView<MaterialTextView>(IdRes.tripTypeSubtitle).setGone()
        findCachedView<ShapeableImageView>(IdRes.tripTypeIcon).setImageDrawable(
            DrawableLoader.getDrawable(context,
                DrawableIds.approvedIcon))
    }

    /**
     * Style two shares its title color with the approval-state rows of ItemBusinessRequest.
     */
    private fun showTripStyleTwo() {
        findCachedView<MaterialTextView>(IdRes.tripTypeTitle).text =
            context.getString(StringRes.tripStyleTwoTitle)
        findCachedView<MaterialTextView>(IdRes.tripTypeTitle).setTextColor(
            ContextCompat.getColor(context,
                ColorRes.stateTitleColor))
        findCachedView<MaterialTextView>(IdRes.tripTypeSubtitle).setGone()
        findCachedView<ShapeableImageView>(IdRes.tripTypeIcon).setImageDrawable(
            DrawableLoader.getDrawable(context,
                DrawableIds.tripStyleTwoIcon))
    }

    /**
     * Style three reuses the rejected badge drawable and hides the subtitle.
     */
    private fun showTripStyleThree() {
        findCachedView<MaterialTextView>(IdRes.tripTypeTitle).text =
            context.getString(StringRes.tripStyleThreeTitle)
        findCachedView<MaterialTextView>(IdRes.tripTypeTitle).setTextColor(
            ContextCompat.getColor(context,
                ColorRes.tripStyleThreeColor))
        findCachedView<MaterialTextView>(IdRes.tripTypeSubtitle).setGone()
        findCachedView<ShapeableImageView>(IdRes.tripTypeIcon).setImageDrawable(
            DrawableLoader.getDrawable(context,
                DrawableIds.rejectedIcon))
    }

    /**
     * Style four is the only one that shows the subtitle line; its text is whatever the layout
     * defines.
     */
    private fun showTripStyleFour() {
        findCachedView<MaterialTextView>(IdRes.tripTypeTitle).text =
            context.getString(StringRes.tripStyleFourTitle)
        findCachedView<MaterialTextView>(IdRes.tripTypeTitle).setTextColor(
            ContextCompat.getColor(context,
                ColorRes.tripStyleFourColor))
        findCachedView<MaterialTextView>(IdRes.tripTypeSubtitle).show()
        findCachedView<ShapeableImageView>(IdRes.tripTypeIcon).setImageDrawable(
            DrawableLoader.getDrawable(context, DrawableIds.tripStyleFourIcon))
    }

    fun setClickListener(callback: () -> Unit) {
        // Setting a listener replaces any earlier one, so only the latest callback runs.
        findCachedView<CircularRevealCardView>(IdRes.tripTypeCard).setOnClickListener {
            callback.invoke()
        }
    }

    fun setStyle(attrs: AttributeSet) {
        // The TypedArray is read once and recycled at the end so the system can reuse it; it must
        // not be read after recycle.
        val a = context.obtainStyledAttributes(
            attrs,
            StyleableIds.itemBusinessTripType)
        // An absent attribute gives 0, which means style four. The mapping is 0 to four, 1 to one,
        // 2 to two and 3 to three, so style="2" shows style two. Any other value matches no branch
        // and keeps the layout defaults.
        val position = a.getInt(StyleableIds.itemBusinessTripType_style, 0)

        when (position) {
            0 -> {
                showTripStyleFour()
            }

            1 -> {
                showTripStyleOne()
            }

            2 -> {
                showTripStyleTwo()
            }

            3 -> {
                showTripStyleThree()
            }
        }

        a.recycle()
    }

    // Looks a child view up once and keeps it by id for later calls.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(viewId: Int): T {
        // A found view is stored, but a missing id is not, so that id is searched again on every
        // call.
        return (cachedViews[viewId] ?: findViewById<View>(viewId)?.also {
            cachedViews[viewId] = it
        }) as T
    }
}
