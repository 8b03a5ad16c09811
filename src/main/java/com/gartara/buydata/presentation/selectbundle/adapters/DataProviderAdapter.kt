/*
 * Shows data providers and a loading placeholder in one list, picking a view type for each item
 * from the sealed DataProviderListObject. Entry rows get a DataProviderViewHolder, are bound to
 * their provider, and report taps on their card background to onSelectedProviderChanged. Loading
 * rows get a DataProviderLoadingViewHolder and are never bound.
 */
package com.gartara.buydata.presentation.selectbundle.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gartara.buydata.databinding.ItemDataProviderBinding
import com.gartara.buydata.databinding.ItemDataProviderLoadingBinding
import com.gartara.buydata.presentation.selectbundle.entity.DataProviderListObject
import com.gartara.buydata.presentation.selectbundle.entity.DataProviderUI
import com.gartara.buydata.presentation.selectbundle.viewholders.DataProviderLoadingViewHolder
import com.gartara.buydata.presentation.selectbundle.viewholders.DataProviderViewHolder

class DataProviderAdapter(private val onSelectedProviderChanged: (DataProviderUI) -> Unit) : ListAdapter<DataProviderListObject, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * The when covers both sealed subtypes, so every item maps to one of the two type constants.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is DataProviderListObject.Entry -> ITEM_TYPE_ENTRY
            DataProviderListObject.Loading -> ITEM_TYPE_LOADING
        }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Loading rows need no data, so binding is skipped for them.
        if (getItemViewType(position) == ITEM_TYPE_ENTRY) {
            // The cast holds because onCreateViewHolder builds a DataProviderViewHolder for every
            // view type except ITEM_TYPE_LOADING.
            val viewHolder = holder as DataProviderViewHolder

            val provider = (getItem(position) as DataProviderListObject.Entry).provider
            viewHolder.bind(provider)

            viewHolder.binding.cardBackground.setOnClickListener {
                onSelectedProviderChanged(provider)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than ITEM_TYPE_LOADING, including unknown values, gets an entry holder.
        return if (viewType != ITEM_TYPE_LOADING) {
            DataProviderViewHolder(ItemDataProviderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            DataProviderLoadingViewHolder(ItemDataProviderLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<DataProviderListObject>() {
        override fun areContentsTheSame(oldItem: DataProviderListObject, newItem: DataProviderListObject): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: DataProviderListObject, newItem: DataProviderListObject): Boolean {
            // Loading is a single object, so any two loading markers match. Entries match on
            // provider id. Because null equals null in Kotlin, two providers with null ids also
            // count as the same item.
            return (oldItem is DataProviderListObject.Loading && newItem is DataProviderListObject.Loading) ||
                    (oldItem is DataProviderListObject.Entry && newItem is DataProviderListObject.Entry && oldItem.provider.id == newItem.provider.id)
        }
    }

    companion object {
        const val ITEM_TYPE_LOADING = 0
        const val ITEM_TYPE_ENTRY = 1
    }
}
