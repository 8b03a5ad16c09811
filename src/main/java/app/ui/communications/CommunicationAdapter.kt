/*
 * Binds communication rows into a StateAdapter list and shows each row's read flag as its
 * background colour. bindItem fills the title, description, formatted time and image, then paints
 * the row. It also installs a throttled click handler. A tap on an unread item marks the matching
 * list entry read before the onClick callback runs. deselectItem sets an item back to unread and
 * asks for a rebind. isSelectable and spanCount feed the header and item placeholder hooks.
 */
package app.ui.communications

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.communication.CommunicationUI
import app.R.color as ColorIds
import app.databinding.br.DrawableIds
import app.databinding.br.ResourceIds
import app.databinding.br.ViewIds
import app.helpers.formatTime
import app.helpers.loadImage
import app.helpers.setThrottledClickListener
import app.ui.stateadapter.StateAdapter

class CommunicationAdapter(onClick: (CommunicationUI, Boolean) -> Unit) : StateAdapter<CommunicationUI>() {
    /**
     * These three hold dimension resource ids, not pixel sizes.
     */
    var startOffset = app.R.dimen.itemStartOffset
    var endOffset = app.R.dimen.itemEndOffset
    var dividerHeight = app.R.dimen.itemDividerHeight


    var isSelectable = false
    var spanCount = 5

    override fun itemLayout() = app.R.layout.item_communication
    override fun itemBinder() = bindItem
    override fun placeholderCount() = spanCount
    override fun hasHeaderPlaceholder() = isSelectable

    /**
     * Kept in a var so a caller can swap the binder; itemBinder returns whichever lambda is set at
     * the time it is asked.
     */
    var bindItem: (View, CommunicationUI) -> Unit = { itemView, item ->
        itemView.findViewById<TextView>(ViewIds.titleText).text = item.getTitle()
        itemView.findViewById<TextView>(ViewIds.descriptionText).text = item.getDescription()

        val time = item.getCreatedAt().formatTime(itemView.resources)
        itemView.findViewById<TextView>(ViewIds.timeText).text = time

        itemView.findViewById<ImageView>(app.R.id.descriptionImage)
            .loadImage(item.getDescriptionImage(), DrawableIds.imagePlaceholder)
        setRowBackground(itemView, item.getWasRead())
        itemView.setThrottledClickListener {
            // True only when the item was unread before this tap. An unread tap marks it read,
            // repaints the row and reports onClick(item, true). A later tap on the same row
            // reports onClick(item, false) and changes nothing.
            val clickedRead = !item.getWasRead()
            if (clickedRead) {
                currentItems().first { it == item }.apply {
                    (this as CommunicationUI).setWasRead(true)
                }
                setRowBackground(itemView, true)
            }
            onClick(item, clickedRead)
        }
    }

    fun deselectItem(communicationId: Int) {
        // first throws NoSuchElementException when no communication in the list has this id.
        val item = currentItems().filterIsInstance<CommunicationUI>().first {
            it.getCommunicationId() == communicationId
        }
        item.setWasRead(false)
        // The index is taken in the full list, not the filtered one, so entries of other types
        // before the item are counted.
        notifyItemChanged(currentItems().indexOf(item))
    }

    private fun setRowBackground(itemView: View, selected: Boolean) {
        // The flag is the read state: read rows get selectedBackground and unread rows get
        // defaultBackground.
        val backgroundColorRes = if (selected) ColorIds.selectedBackground else ColorIds.defaultBackground
        val visibleColor = ContextCompat.getColor(itemView.context, backgroundColorRes)
        itemView.findViewById<ConstraintLayout>(app.R.id.rowContainer).setBackgroundColor(visibleColor)
    }
}
