/*
 * Renders a nested list of merchant rows in two layouts: shimmer placeholders and merchant cards.
 * The view type from getItemViewType picks the layout in onCreateViewHolder and the binding branch
 * in onBindViewHolder, so the numbers 0 and 1 must agree across all three methods. A tap on a card
 * calls the selection callback with that card's merchant.
 */
package app.merchants.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ItemCardBinding
import app.databinding3.ItemShimmerBinding
import merchant.MerchantListRow
import merchant.MerchantUI

class MerchantListAdapter constructor(
    private val onSelectMerchant: (MerchantUI) -> Unit
) : ListAdapter<MerchantListRow, RecyclerView.ViewHolder>(ListItemDiffCallback()) {

    /**
     * The when has no else branch, so it compiles only while these two are the only subtypes of
     * MerchantListRow.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MerchantListRow.MerchantListHeader -> 0
            is MerchantListRow.MerchantListItem -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only type 1 is bound, and placeholder rows keep their inflated layout as it is.
        when (getItemViewType(position)) {
            1 -> {
                val item = getItem(position) as MerchantListRow.MerchantListItem
                // An item row must carry a merchant, because a null merchantUI throws here.
                val merchant = item.merchantUI!!
                val viewHolder = holder as MerchantViewHolder
                viewHolder.bind(merchant)
                // The listener is set again on every bind, so a recycled card reports the merchant
                // it now shows.
                viewHolder.binding.cardView.setOnClickListener { onSelectMerchant(merchant) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> LabelViewHolder(
                ItemShimmerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            1 -> MerchantViewHolder(
                ItemCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException()
        }
    }

    companion object {

        private class ListItemDiffCallback : DiffUtil.ItemCallback<MerchantListRow>() {

            override fun areItemsTheSame(
                oldItem: MerchantListRow,
                newItem: MerchantListRow
            ): Boolean {
                // Any two placeholders count as the same item. Two item rows match by merchant id,
                // so a changed name or logo with the same id is an update, not a remove and
                // insert. Rows whose merchantUI is null on both sides also match, since null
                // equals null.
                return oldItem is MerchantListRow.MerchantListHeader && newItem is MerchantListRow.MerchantListHeader ||
                        oldItem is MerchantListRow.MerchantListItem
                        && newItem is MerchantListRow.MerchantListItem
                        && oldItem.merchantUI?.id == newItem.merchantUI?.id
            }

            override fun areContentsTheSame(
                oldItem: MerchantListRow,
                newItem: MerchantListRow
            ): Boolean = oldItem == newItem
        }
    }
}
