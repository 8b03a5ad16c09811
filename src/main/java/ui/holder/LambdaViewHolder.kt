/*
 * Hands binding to a lambda supplied by the caller, passing it the row view and the item cast to
 * T.
 */
package ui.holder

import android.view.View
import listitem.ListItem

class LambdaViewHolder<in T : ListItem>(
    itemView: View,
    private val onBindItem: (View, T) -> Unit
) : BaseViewHolder<T>(itemView) {
    override fun bind(item: ListItem) {
        onBindItem(itemView, item as T)
    }
}
