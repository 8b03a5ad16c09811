package app.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val topSpacing: Int,
    private val bottomSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Position comes from h0 on the parent; item count comes from state.b().
        val position = parent.getChildAdapterPosition(view)

        // Branches are checked in order, so a single-item list matches 0 and gets bottom spacing
        // only.
        when (position) {
            0 -> {
                // First item: add bottom spacing only
                outRect.bottom = bottomSpacing
            }
            // With two items, position 1 gets top spacing only, so the gap between them is
            // bottomSpacing plus topSpacing.
            state.itemCount - 1 -> {
                // Last item: add top spacing only
                outRect.top = topSpacing
            }
            else -> {
                // Middle items: add both top and bottom spacing
                outRect.top = topSpacing
                outRect.bottom = bottomSpacing
            }
        }
    }
}
