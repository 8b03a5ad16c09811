/*
 * Adds spacing above the first item and below the last item of a RecyclerView, leaving the other
 * items untouched.
 */
package com.gartara.auth.presentation.core.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalEdgeSpaceDecorator(private val top: Int, private val bottom: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // With a single item, position 0 matches only the first branch, so that item gets the top
        // space but no bottom space.
        when (parent.getChildAdapterPosition(view)) {
            0 -> {
                outRect.top = top
            }
            state.itemCount - 1 -> {
                outRect.bottom = bottom
            }
        }
    }

}
