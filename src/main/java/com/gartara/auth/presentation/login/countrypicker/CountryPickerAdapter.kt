/*
 * Shows CountryUI items in a RecyclerView with list diffing, inflating one ItemAuthCountryBinding
 * per holder and reporting taps through the callback given to the constructor.
 */
package com.gartara.auth.presentation.login.countrypicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.gartara.auth.databinding.ItemAuthCountryBinding

class CountryPickerAdapter(
    private val onCountrySelected: (CountryUI) -> Unit,
) : ListAdapter<CountryUI, CountryViewHolder>(DiffCallback()) {

    class DiffCallback : DiffUtil.ItemCallback<CountryUI>() {
        override fun areItemsTheSame(oldItem: CountryUI, newItem: CountryUI): Boolean {
            // Identity is the country code alone, so entries that share a code count as the same
            // item when DiffUtil matches the old list against the new one.
            return oldItem.countryCode == newItem.countryCode
        }

        override fun areContentsTheSame(oldItem: CountryUI, newItem: CountryUI): Boolean {
            // The whole item is compared, so a different country with the same code is redrawn.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val binding = ItemAuthCountryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return CountryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        holder.bind(getItem(position))
        // Each bind replaces the previous listener. At tap time it reads the binding's source
        // rather than the item captured here, so it passes whatever the holder shows then; the !!
        // throws if source is null.
        holder.binding.root.setOnClickListener {
            onCountrySelected(holder.binding.source!!)
        }
    }
}
