/*
 * Binds one category row by setting its label from the bill category and filling a nested merchant
 * list, with placeholder rows when the category has no merchants.
 */
package app.merchants.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ListItemBinding
import customer.BillCategory
import customer.CategoryMerchants
import customer.toLoanRequest as toMerchantUi
import merchant.MerchantListRow
import merchant.MerchantUI
import app.R.string as Strings

class MerchantGroupViewHolder constructor(private val binding: ListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        categoryMerchants: CategoryMerchants,
        onClickMerchant: (MerchantUI) -> Unit
    ) {
        // A fresh adapter is made on every bind, so a recycled holder does not keep the rows of
        // its earlier category.
        val adapter = MerchantListAdapter(onClickMerchant)
        // With a null category setLabel is not called, so a recycled holder keeps the label from
        // its previous bind.
        categoryMerchants.billCategory?.let { category ->
            binding.setLabel(
                when {
                    // Example: "tv" or "Tv" shows "TV", LOANS uses the string resource, and a name
                    // like FOO_BAR becomes "Foo_bar".
                    category.name.equals("tv", ignoreCase = true) -> "TV"
                    category == BillCategory.LOANS -> {
                        binding.root.context.getString(Strings.loans)
                    }
                    else -> category.name.toLowerCase().capitalize()
                }
            )
        }
        binding.recyclerView.adapter = adapter
        val merchants = categoryMerchants.merchants
        if (merchants.isNullOrEmpty()) {
            // Three placeholder rows while there are no merchants to show
            adapter.submitList(ArrayList<MerchantListRow>(3).apply {
                repeat(3) { add(MerchantListRow.MerchantListHeader) }
            })
        } else {
            // Each merchant is mapped with toMerchantUi and wrapped as an item row, which
            // MerchantListAdapter renders as a card.
            adapter.submitList(merchants.map { merchant ->
                MerchantListRow.MerchantListItem(merchant.toMerchantUi())
            })
        }
    }
}
