/*
 * Wraps the inflated loading-row layout for a RecyclerView without binding any data.
 */
package com.gartara.buydata.presentation.selectbundle.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.gartara.buydata.databinding.ItemDataProviderLoadingBinding

class DataProviderLoadingViewHolder(binding: ItemDataProviderLoadingBinding) : RecyclerView.ViewHolder(binding.root) {
}
