/*
 * Sizes each child of a linear RecyclerView to an equal share of the available space while the
 * item count is at most maxItemCount, and allows scrolling only once the list holds more items
 * than that. All three layout-params factories pass through spanLayoutSize in the non-scrolling
 * case, so the children fill the list exactly.
 */
package com.gartara.buydata.core.presentation.layout

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * A LayoutManager which spans the LayoutParams of each view so that it occupies all available span.
 */
class SpanLayoutManager(
    context: Context,
    orientation: Int,
    private val maxItemCount: Int,
    private val decoratedSpacing: Int = 0
) : LinearLayoutManager(context, orientation, false) {

    /**
     * decoratedSpacing is subtracted only from the horizontal space, never from the vertical
     * space.
     */
    private val horizontalSpace: Int
        get() = width - paddingRight - paddingLeft - decoratedSpacing

    private val verticalSpace: Int
        get() = height - paddingBottom - paddingTop

    private fun spanLayoutSize(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        if (orientation == RecyclerView.HORIZONTAL) {
            // For example, 300 px shared by 4 items gives 75 px each, while 100 px over 3 items
            // rounds to 33 px, leaving 1 px unused.
            layoutParams.width = (horizontalSpace.toDouble() / itemCount).roundToInt()
        } else if (orientation == RecyclerView.VERTICAL) {
            layoutParams.height = (verticalSpace.toDouble() / itemCount).roundToInt()
        }
        return layoutParams
    }

    /**
     * Both axes use the same count test regardless of orientation, so a list over the limit
     * reports that it can scroll both ways.
     */
    override fun canScrollHorizontally(): Boolean {
        return itemCount > maxItemCount
    }

    override fun canScrollVertically(): Boolean {
        return itemCount > maxItemCount
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return if (itemCount > maxItemCount) {
            super.generateDefaultLayoutParams()
        } else {
            spanLayoutSize(super.generateDefaultLayoutParams())
        }
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        return if (itemCount > maxItemCount) {
            super.generateLayoutParams(c, attrs)
        } else {
            spanLayoutSize(super.generateLayoutParams(c, attrs))
        }
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return if (itemCount > maxItemCount) {
            super.generateLayoutParams(lp)
        } else {
            spanLayoutSize(super.generateLayoutParams(lp))
        }
    }
}
