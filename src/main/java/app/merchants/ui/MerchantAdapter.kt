/*
 * Shows one row per merchant category, each built by MerchantGroupViewHolder with its own nested
 * merchant list. The click callback given to the constructor is passed to every bound row.
 * DiffUtil compares each newly submitted list with the current one.
 */
package app.merchants.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding3.ListItemBinding
import customer.CategoryMerchants
import merchant.MerchantUI

class MerchantAdapter constructor(
    private val onClickMerchant: (MerchantUI) -> Unit
) : ListAdapter<CategoryMerchants, MerchantGroupViewHolder>(MerchantDiffCallback()) {

    override fun onBindViewHolder(holder: MerchantGroupViewHolder, position: Int) {
        holder.bind(getItem(position), onClickMerchant)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantGroupViewHolder =
        MerchantGroupViewHolder(
            ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    private class MerchantDiffCallback : DiffUtil.ItemCallback<CategoryMerchants>() {

        // Identity needs both the category and its whole merchant list to match, so a changed
        // merchant list counts as a new item rather than an update.
        override fun areItemsTheSame(
            oldItem: CategoryMerchants,
            newItem: CategoryMerchants
        ): Boolean = oldItem.billCategory == newItem.billCategory &&
                oldItem.merchants == newItem.merchants

        override fun areContentsTheSame(
            oldItem: CategoryMerchants,
            newItem: CategoryMerchants
        ): Boolean = oldItem == newItem
    }
}
