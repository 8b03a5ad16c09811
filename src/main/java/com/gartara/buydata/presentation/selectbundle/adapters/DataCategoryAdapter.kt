/*
 * Shows a list where each item is a whole list of DataCategoryUI, handed to
 * DataCategoriesViewHolder together with the index of the last selected category. The holder's
 * callback records the chosen position in shared adapter state before passing the category on.
 * Later binds read that state, so the selection survives rebinding until reset is called.
 */
package com.gartara.buydata.presentation.selectbundle.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.gartara.buydata.databinding.ItemDataCategoriesBinding
import com.gartara.buydata.presentation.selectbundle.entity.DataCategoryUI
import com.gartara.buydata.presentation.selectbundle.viewholders.DataCategoriesViewHolder

class DataCategoryAdapter(private val onSelectedCategoryChanged: (DataCategoryUI) -> Unit) : ListAdapter<List<DataCategoryUI>, DataCategoriesViewHolder>(DiffCallback()) {

    /**
     * Shared by every holder this adapter creates, so a selection made in one row is the index
     * used on every later bind.
     */
    private var _lastKnownSelectedIndex = 0

    /**
     * Sets the remembered selection back to the first category, which takes effect only on the
     * next bind.
     */
    fun reset() {
        _lastKnownSelectedIndex = 0
    }

    override fun onBindViewHolder(holder: DataCategoriesViewHolder, position: Int) {
        holder.bind(getItem(position), _lastKnownSelectedIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataCategoriesViewHolder {
        val binding = ItemDataCategoriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataCategoriesViewHolder(binding) { position: Int, selectedCategory: DataCategoryUI ->
            _lastKnownSelectedIndex = position
            onSelectedCategoryChanged(selectedCategory)
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<List<DataCategoryUI>>() {
        override fun areContentsTheSame(oldItem: List<DataCategoryUI>, newItem: List<DataCategoryUI>): Boolean {
            return oldItem == newItem
        }

        /**
         * Whole lists stand for identity, so any change in a category list counts as a new item
         * and its row is replaced rather than rebound.
         */
        override fun areItemsTheSame(oldItem: List<DataCategoryUI>, newItem: List<DataCategoryUI>): Boolean {
            return oldItem == newItem
        }
    }
}
