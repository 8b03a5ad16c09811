/*
 * Shows a list of Bank items in a RecyclerView: setBanks replaces the adapter's own copy of the
 * list and redraws every row, each row is inflated from BankItemBinding, and bind hands it its
 * bank plus whatever click callback is set at that moment, so rows bound before
 * setOnItemClickListener keep no listener until they are bound again.
 */
package banks

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BankItemBinding
import bankaccount.Bank

class BankListAdapter : RecyclerView.Adapter<BankListAdapter.BankViewHolder>() {

    private var onItemClickListener: ((Bank) -> Unit)? = null
    private val banks = ArrayList<Bank>()

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) = holder.bind(banks[position], onItemClickListener)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: BankItemBinding = BankItemBinding.inflate(layoutInflater, parent, false)
        return BankViewHolder(binding)
    }

    override fun getItemCount() = banks.size

    @SuppressLint("NotifyDataSetChanged")
    fun setBanks(banks: List<Bank>) {
        // Clearing and then copying means later changes to the caller's list have no effect until
        // setBanks is called again.
        this.banks.clear()
        this.banks.addAll(banks)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (Bank) -> Unit) {
        onItemClickListener = listener
    }




    class BankViewHolder(private val binding: BankItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(bank: Bank, listener: ((Bank) -> Unit)?) {
            // The lambda captures this bank, so a reused holder is re-wired on every bind; with a
            // null listener a tap does nothing.
            binding.root.setOnClickListener { listener?.invoke(bank) }
            binding.bank = bank
            binding.executePendingBindings()
        }
    }
}
