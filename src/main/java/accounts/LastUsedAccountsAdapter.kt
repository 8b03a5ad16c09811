/*
 * Shows BankAccount rows in a RecyclerView through data binding. replaceItems swaps the whole list
 * and redraws every row. Each row reports a click as its layout position through
 * onItemClickListener.
 */
package accounts

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemLastUsedAccountBinding
import bankaccount.BankAccount

class LastUsedAccountsAdapter : RecyclerView.Adapter<LastUsedAccountsAdapter.AccountViewHolder>() {

	private val items = ArrayList<BankAccount>()

	var onItemClickListener: ((position: Int) -> Unit)? = null

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
		AccountViewHolder(
			ItemLastUsedAccountBinding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false
			)
		)

	override fun getItemCount() = items.size

	override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
		// The listener is passed as a value, so rows that are already bound keep the old listener
		// until they are bound again.
		holder.bind(items[position], onItemClickListener)
	}

	@SuppressLint("NotifyDataSetChanged")
	fun replaceItems(newItems: List<BankAccount>) {
		// The adapter keeps its own list, so later changes to the caller's list do not alter the
		// rows.
		items.clear()
		items.addAll(newItems)
		notifyDataSetChanged()
	}

	class AccountViewHolder(private val binding: ItemLastUsedAccountBinding) :
		RecyclerView.ViewHolder(binding.root) {

		fun bind(
			account: BankAccount,
			onItemClickListener: ((position: Int) -> Unit)?,
		) {
			itemView.setOnClickListener { _ ->
				onItemClickListener?.invoke(layoutPosition)
			}
			binding.account = account
			// Applies the new account at once, so a recycled row does not briefly show the account
			// it held before.
			binding.executePendingBindings()
		}
	}
}
