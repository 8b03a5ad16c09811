/*
 * Base for all row holders: each subclass fills its view from a ListItem in bind.
 */
package ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import listitem.ListItem

abstract class BaseViewHolder<in T>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: ListItem)
}
