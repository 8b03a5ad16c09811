/*
 * Placeholder holder whose bind leaves the view untouched for any item.
 */
package ui.holder

import android.view.View
import listitem.ListItem

class EmptyViewHolder<T>(private val view: View) : BaseViewHolder<T>(view) {
    override fun bind(item: ListItem) {
    }
}
