/*
 * Shows recently used numbers as cards in a RecyclerView with single selection. A tap clears every
 * item's selected flag, marks the tapped item, passes it to the click callback and redraws the
 * whole list. submitList replaces the backing list's contents in place.
 */
package selection

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding4.CardItemBinding
import deposit.model.RecentlyUsedNumberDataHolder

class SelectableItemAdapter(
    private val _visibleItemsList: MutableList<RecentlyUsedNumberDataHolder> = mutableListOf(),
    private val onItemClicked: (RecentlyUsedNumberDataHolder) -> Unit = {}
) : RecyclerView.Adapter<SelectableItemAdapter.ItemViewHolder>() {

    // Clears all flags before setting the given item's flag, so only that item stays selected. The
    // item does not have to be in the list.
    val onItemSelected: (RecentlyUsedNumberDataHolder) -> Unit = { item ->
        _visibleItemsList.forEach {
            it.isSelected = false
        }
        item.isSelected = true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: CardItemBinding = CardItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = _visibleItemsList[position]
        holder.view.setItem(item)
    }

    override fun getItemCount(): Int = _visibleItemsList.size

    inner class ItemViewHolder(val view: CardItemBinding) :
        RecyclerView.ViewHolder(view.root), View.OnClickListener {
        init {
            view.root.setOnClickListener(this)
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onClick(v: View?) {
            // absoluteAdapterPosition can be NO_POSITION during layout changes; such taps are
            // ignored.
            val position = absoluteAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val selectedItem = _visibleItemsList[position]
            onItemSelected(selectedItem)
            onItemClicked(selectedItem)
            // invalidateAll and notifyDataSetChanged rebind every row, because the previously
            // selected card elsewhere in the list has changed too.
            view.invalidateAll()
            notifyDataSetChanged()
        }
    }

    fun submitList(list: List<RecentlyUsedNumberDataHolder>) {
        // The list passed to the constructor is cleared and refilled here, so a caller still
        // holding that list sees it change.
        _visibleItemsList.clear()
        _visibleItemsList.addAll(list)
        notifyDataSetChanged()
    }
}
