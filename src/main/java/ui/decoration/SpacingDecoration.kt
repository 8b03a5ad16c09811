package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * [RecyclerView.ItemDecoration] that adds spacing between items
 *
 * @property topSpacing spacing above every item except the first
 * @property bottomSpacing spacing below every item except the last
 */
class SpacingDecoration(
    private val topSpacing: Int,
    private val bottomSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // The first item gets only bottom spacing and the last item only top spacing, so no gap is
        // added at either end of the list.
        when (position) {
            0 -> {
                outRect.bottom = bottomSpacing
            }
            // If there is a single item, position 0 matches the first branch and the item gets
            // bottom spacing.
            state.itemCount - 1 -> {
                outRect.top = topSpacing
            }
            else -> {
                outRect.top = topSpacing
                outRect.bottom = bottomSpacing
            }
        }
    }
}
