/*
 * Shows one DataBundle in a RecyclerView row by handing it to the binding's source variable, which
 * the layout reads.
 */
package com.gartara.buydata.presentation.selectbundle.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.gartara.buydata.databinding.ItemDataBundleBinding
import com.gartara.buydata_api.domain.DataBundle

class DataBundleViewHolder(val binding: ItemDataBundleBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(bundle: DataBundle) {
        binding.source = bundle
    }
}
