/*
 * Horizontal bar of NavigationItemView children that share the width equally and track one
 * selection. addItem gives each child a click handler that calls setSelectedItem. setSelectedItem
 * repaints every child in disabled colours, highlights the match, then fires the selected callback
 * for a new id or the reselected callback for the current id.
 */
package app.navigation2

import android.content.Context
import android.widget.LinearLayout
import app.R.dimen as Dimens

class NavigationBar(
    context: Context,
    var onNavigationItemSelected: (Int) -> Unit = {},
    var onNavigationItemReselected: (Int) -> Unit = {}
) : LinearLayout(context) {

    init {
        orientation = HORIZONTAL
        // Half of the horizontal padding dimension goes on each side.
        setPadding(
            context.resources.getDimensionPixelSize(Dimens.navigationBarHorizontalPadding) / 2,
            0,
            context.resources.getDimensionPixelSize(Dimens.navigationBarHorizontalPadding) / 2,
            0
        )
    }

    private fun deselectAll() {
        for (index in 0..childCount) {
            val childAt = getChildAt(index)
            if (childAt is NavigationItemView) {
                childAt.applyDisabledColors()
            }
        }
    }

    private var selectedItemId: Int? = null

    fun addItem(
        itemId: Int,
        title: Int,
        drawableId: Int,
        style: NavigationItemView.NavigationItemStyle
    ) {
        addView(NavigationItemView(context, BodaNavigationItem(itemId,title,drawableId,style)){
            setSelectedItem(itemId)
        }.apply {
            // Width 0 with weight 1 and height -1 (match parent) gives each item an equal share;
            // for example, four items get a quarter of the width each.
            layoutParams = LayoutParams(0, -1, 1f)
            requestLayout()
            applyDisabledColors()
        })
        // The first item added is selected at once, which fires onNavigationItemSelected, so that
        // callback must be set before addItem.
        if(selectedItemId == null) setSelectedItem(itemId)
    }

    fun findItemView(itemId: Int): NavigationItemView? {
        for(index in 0..childCount){
            val childAt = getChildAt(index)
            if (childAt is NavigationItemView && childAt.source.id == itemId) {
                return childAt
            }
        }
        return null
    }

    // An id with no matching child changes nothing and fires no callback.
    fun setSelectedItem(itemId: Int) {
        for(index in 0..childCount){
            val childAt = getChildAt(index)
            if (childAt is NavigationItemView && childAt.source.id == itemId) {
                deselectAll()
                childAt.applyEnabledColors()
                if(selectedItemId==null || selectedItemId!=itemId) onNavigationItemSelected(itemId)
                else onNavigationItemReselected(itemId)
                // This is set after the callback, so during the callback selectedItemId still
                // holds the previous id.
                selectedItemId = itemId
                return
            }
        }
    }

}
