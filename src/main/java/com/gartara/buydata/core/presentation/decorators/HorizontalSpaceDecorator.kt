/*
 * Spaces RecyclerView items horizontally by giving each item a left offset of start and a right
 * offset of end. By default, the outer offsets of the first and last items are left out.
 */
package com.gartara.buydata.core.presentation.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalSpaceDecorator(
    private val start: Int,
    private val end: Int,
    private val excludeEdge: Boolean = true,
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
                if (!excludeEdge) {
                    rect.left = start
                }
                rect.right = end
            }

            // With one item, only the position-0 branch runs, so when excludeEdge is true that
            // item gets only its right offset.
            state.itemCount - 1 -> {
                if (!excludeEdge) {
                    rect.right = end
                }
                rect.left = start
            }

            else -> {
                rect.left = start
                rect.right = end
            }
        }
    }
}
