/*
 * Fills a bill row from a BillItem: the title, the message as subtitle, an icon drawable and an
 * optional action button. Each view is looked up by id on every bind. Each view is then passed
 * with the item to BadgeContentBinder, whose lambda writes the content. The button appears, with
 * its label and a retry click, only when the item has an action label; otherwise it is removed
 * from the layout.
 */
package ui.holder

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.support2.BadgeContentBinder
import app.ui.helpers.gone
import app.ui.helpers.visible
import androidx.appcompat.content.res.AppCompatResources
import listitem.BillItem
import listitem.ListItem
import app.R.id as Ids

class BillItemViewHolder<T>(val rootView: View) : BaseViewHolder<T>(rootView) {
    override fun bind(item: ListItem) {
        val titleTextview = rootView.findViewById<TextView>(Ids.title)
        val subtitleTextview = rootView.findViewById<TextView>(Ids.subtitle)
        val imageView = rootView.findViewById<ImageView>(Ids.icon)
        val buttonTextView = rootView.findViewById<Button>(Ids.button)

        // Items that are not a BillItem become null here instead of causing a ClassCastException.
        val baseItem = item as? BillItem

        BadgeContentBinder.bindContent(buttonTextView, baseItem) { view, content ->
            if(content.getActionLabel() != null) {
                view.visible()
                view.text = content.getActionLabel()
                // When the item has no retry action, the click is a no-op.
                view.setOnClickListener { content.getRetryAction()?.invoke() }
            } else {
                view.gone()
            }
        }

        BadgeContentBinder.bindContent(titleTextview, baseItem) { view, content ->
            view.text = content.getTitle()
        }


        BadgeContentBinder.bindContent(subtitleTextview, baseItem) { view, content ->
            view.text = content.getMessage()
        }

        BadgeContentBinder.bindContent(imageView, baseItem) { view, content ->
            view.setImageDrawable(AppCompatResources.getDrawable(rootView.context , content.getIcon()))
        }
    }
}
