/*
 * Binds a clickable row: tapping the container runs the item's retry action, and the text view
 * shows the item's title.
 */
package ui.holder

import android.view.View
import android.widget.TextView
import app.support2.BadgeContentBinder
import listitem.ClickableItem
import listitem.ListItem
import app.R.id as Ids

class ActionViewHolder<T>(private val rootView: View) : BaseViewHolder<T>(rootView) {
    override fun bind(item: ListItem) {
        // Both views are looked up by id on every bind instead of being cached.
        val container = rootView.findViewById<View>(Ids.container)
        val text = rootView.findViewById<TextView>(Ids.text)
        // The safe cast gives null rather than throwing when the item is not a ClickableItem, and
        // that null is passed on to BadgeContentBinder.
        val baseItem = item as? ClickableItem

        BadgeContentBinder.bindContent(container, baseItem) { view, content ->
            view.setOnClickListener {
                // The safe call means the tap does nothing when the item has no retry action.
                content.getRetryAction()?.invoke()
            }
        }

        BadgeContentBinder.bindContent(text, baseItem) { view, content ->
            view.text = content.getTitle()
        }
    }
}
