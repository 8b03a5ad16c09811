/*
 * Shows a header string in a RecyclerView row through the binding's title variable.
 */
package com.gartara.buydata.presentation.selectbundle.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.gartara.buydata.databinding.ItemHeaderTitleBinding

class TitleViewHolder(private val binding: ItemHeaderTitleBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(s: String) {
        binding.title = s
    }
}
