/*
 * Shows a list of DataBundle rows in a RecyclerView and hands each tapped row's bundle to the
 * onClick callback given to the constructor. ListAdapter diffs each submitted list on a background
 * thread using DiffCallback, so only rows whose bundle was added, removed or changed get rebound.
 */
package com.gartara.buydata.presentation.selectbundle.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.gartara.buydata.databinding.ItemDataBundleBinding
import com.gartara.buydata.presentation.selectbundle.viewholders.DataBundleViewHolder
import com.gartara.buydata_api.domain.DataBundle

class DataBundleAdapter(private val onClick: (DataBundle) -> Unit) : ListAdapter<DataBundle, DataBundleViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: DataBundleViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)

        // The listener reports the bundle this row was bound to, so a tap after the list
        // changes without a rebind still reports the bundle the row shows.
        holder.binding.root.setOnClickListener {
            onClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBundleViewHolder {
        val binding = ItemDataBundleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataBundleViewHolder(binding)
    }

    private class DiffCallback : DiffUtil.ItemCallback<DataBundle>() {
        override fun areContentsTheSame(oldItem: DataBundle, newItem: DataBundle): Boolean {
            return oldItem == newItem
        }

        /**
         * Rows are matched by id, so a bundle whose price or name changes but keeps its id is
         * rebound in place rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: DataBundle, newItem: DataBundle): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
