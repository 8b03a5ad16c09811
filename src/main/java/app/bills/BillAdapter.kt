/*
 * Shows RecentBill items in a RecyclerView, one DateItemBinding row per holder, and passes row
 * taps to the onClickBill callback. Each submitted list is diffed with DiffCallback, so rows are
 * matched by id and rebound only when the bill's equals reports a change.
 */
package app.bills

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding3.DateItemBinding
import customer.RecentBill

class BillAdapter(
    private val onClickBill: (item: RecentBill) -> Unit
) : ListAdapter<RecentBill, BillViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView attaches the holder's
        // view itself.
        return DateItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let(::BillViewHolder)
    }


    override fun onBindViewHolder(holder: BillViewHolder, position: Int) {
        holder.bind(getItem(position), onClickBill)
    }

    private class DiffCallback : DiffUtil.ItemCallback<RecentBill>() {
        override fun areItemsTheSame(oldItem: RecentBill, newItem: RecentBill): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: RecentBill, newItem: RecentBill): Boolean =
            oldItem == newItem
    }
}
