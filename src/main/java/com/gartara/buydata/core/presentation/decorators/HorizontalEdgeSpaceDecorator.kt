/*
 * Adds start spacing to the left of the first RecyclerView item and end spacing to the right of
 * the last item. Every other item gets no offset.
 */
package com.gartara.buydata.core.presentation.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalEdgeSpaceDecorator(
    private val start: Int,
    private val end: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val currentPos = parent.getChildAdapterPosition(view)

        when (currentPos) {
            0 -> {
                rect.left = start
            }

            // With a single item, only the position-0 branch matches, so that item gets start
            // spacing but no end spacing.
            state.itemCount - 1 -> {
                rect.right = end
            }
        }
    }
}
