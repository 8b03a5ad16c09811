package com.gartara.auth.presentation.login.countrypicker

import androidx.recyclerview.widget.RecyclerView
import com.gartara.auth.databinding.ItemAuthCountryBinding

/**
 * View holder for a single country row
 *
 * @param binding view binding of the country item layout
 */
class CountryViewHolder(val binding: ItemAuthCountryBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Hands the whole row model to the data-bound layout, which reads its fields itself.
     */
    fun bind(ui: CountryUI) {
        binding.source = ui
    }
}
