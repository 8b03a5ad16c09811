/*
 * Passes binding to a lambda given at construction, with itemView and the item cast unchecked to
 * T.
 */
package items

import android.view.View
import app.ui.state.ViewState

class GenericItemViewHolder<T : ViewState>(
    itemView: View,
    private val onBindItem: (View, T) -> Unit
) : BaseItemViewHolder<T>(itemView) {

    override fun bind(item: ViewState) {
        onBindItem(itemView, item as T)
    }
}
