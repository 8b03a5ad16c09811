/*
 * Shows a SummaryItem's text in the row's text view through BadgeContentBinder, looking the view
 * up again on each bind.
 */
package ui.holder

import android.view.View
import android.widget.TextView
import app.support2.BadgeContentBinder
import listitem.ListItem
import listitem.SummaryItem
import app.R.id as Ids

class SummaryViewHolder<in T : ListItem>(private val view: View) : BaseViewHolder<T>(view) {
    override fun bind(item: ListItem) {
        val text = view.findViewById<TextView>(Ids.text)
        // Items of any other type become null here rather than throwing.
        val baseItem = item as? SummaryItem

        BadgeContentBinder.bindContent(text, baseItem) { view, content ->
            view.text = content.getText()
        }
    }
}
