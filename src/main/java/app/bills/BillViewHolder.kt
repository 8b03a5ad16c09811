/*
 * Binds one RecentBill to a DateItemBinding row and makes its container invoke the click callback
 * with that bill.
 */
package app.bills

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.DateItemBinding
import customer.RecentBill

class BillViewHolder(private val binding: DateItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RecentBill, onClick: (item: RecentBill) -> Unit) {
        binding.item = item
        binding.container.setOnClickListener { onClick(item) }
    }
}
