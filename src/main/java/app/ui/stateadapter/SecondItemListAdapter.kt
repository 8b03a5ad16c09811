/*
 * Extends BaseListAdapter with a second kind of content row. SECOND_ITEM gets a
 * GenericItemViewHolder built from secondItemLayout() and secondItemBinder(), and every other type
 * falls through to the base mapping, which otherwise sends SECOND_ITEM to the small error layout.
 */
package app.ui.stateadapter

import android.view.View
import android.view.ViewGroup
import app.helpers.inflateLayout
import app.ui.state.ViewState
import items.BaseItemViewHolder
import items.GenericItemViewHolder

abstract class SecondItemListAdapter<T : ViewState> : BaseListAdapter<T>() {

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<T> {
        return if (viewType == ViewState.ViewType.SECOND_ITEM.ordinal) {
            GenericItemViewHolder(parent.inflateLayout(secondItemLayout()), secondItemBinder())
        } else super.onCreateViewHolder(parent, viewType)

    }

    protected abstract fun secondItemBinder(): (View, T) -> Unit
    protected abstract fun secondItemLayout(): Int

}
