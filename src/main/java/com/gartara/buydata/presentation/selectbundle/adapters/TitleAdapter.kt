/*
 * Shows header title strings, one row per string, each set on a TitleViewHolder. ListAdapter diffs
 * each newly submitted list against the current one.
 */
package com.gartara.buydata.presentation.selectbundle.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.gartara.buydata.databinding.ItemHeaderTitleBinding
import com.gartara.buydata.presentation.selectbundle.viewholders.TitleViewHolder

class TitleAdapter : ListAdapter<String, TitleViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        val binding = ItemHeaderTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TitleViewHolder(binding)
    }

    private class DiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        /**
         * Strings have no separate id, so identity and content use the same test. A changed title
         * is treated as a removal and an insertion, and equal titles count as one item.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
