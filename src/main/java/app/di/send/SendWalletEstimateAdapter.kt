/*
 * Shows each send-wallet estimate as a list row by reusing the profile_header data-binding layout.
 * The adapter supplies that layout and a binder lambda. The binder fills the header from the
 * estimate, shows or hides labels by amount, marks the selected row and passes row taps to
 * onItemClicked.
 */
package app.di.send

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import app.R
import app.databinding2.ProfileHeaderBinding
import androidx.core.view.updatePadding
import app.helpers.formatAmount
import app.helpers.setVisibleOrGone
import app.ui.stateadapter.PlaceholderAdapter
import com.gartara.domain.entity.wallet.WalletType

class SendWalletEstimateAdapter(val context: Context, val onItemClicked: (SendWalletEstimateUI) -> Unit): PlaceholderAdapter<SendWalletEstimateUI>() {

    private val layoutRes: Int = R.layout.profile_header

    override fun itemLayout(): Int = layoutRes

    /**
     * Runs once per bound row. If the view has no data-binding layout, bind returns null and the
     * whole block is skipped, so the row keeps whatever it showed before.
     */
    private val binder: (view: View, item: SendWalletEstimateUI) -> Unit = { view, item ->

        DataBindingUtil.bind<ProfileHeaderBinding>(view)?.also {

            // Only the bottom padding is set; falls back to 4px when no resources are available
            it.root.updatePadding(bottom = resources?.getDimensionPixelOffset(R.dimen.wallet_item_spacing) ?: 4)

            // The listener captures this item, so each rebind replaces it and a tap reports the
            // estimate last bound to this view.
            it.root.setOnClickListener {
                onItemClicked(item)
            }

            with(it) {
                // The header's setters carry unrelated data here: min and max fill description and
                // subtitle, and originalMin and originalMax fill phone and amount, each formatted
                // by formatAmount.
                setTitle(item.currency)
                setDescription(item.min.formatAmount())
                setSubtitle(item.max.formatAmount())
                setPhone(item.originalMin.formatAmount())
                setAmount(item.originalMax.formatAmount())

                // Exactly one of emailText and nameText is visible, chosen by the sign of max. For
                // example, max 0 shows only emailText, while max 5 with originalMax 0 shows
                // nameText but not roleText.
                emailText.setVisibleOrGone(item.max <= 0)
                nameText.setVisibleOrGone(item.max > 0)
                roleText.setVisibleOrGone(item.max > 0 && item.originalMax > 0)
                setActive(item.isSelected)
                // Other WalletType constants fall to the empty else branch and simply leave the
                // label and icon from an earlier binding.
                when(item.walletType){
                    WalletType.CREDIT -> {
                        setTime(context.getString(R.string.wallet_credit))
                        avatar.setImageResource(R.drawable.ic_wallet_credit)
                    }
                    WalletType.BUSINESS -> {
                        setTime(context.getString(R.string.wallet_business))
                        avatar.setImageResource(R.drawable.ic_wallet_business)
                    }
                    WalletType.CASH -> {
                        setTime(context.getString(R.string.wallet_cash))
                        avatar.setImageResource(R.drawable.ic_wallet_cash)
                    }
                    WalletType.MPESA -> {
                        setTime(context.getString(R.string.wallet_mpesa))
                        avatar.setImageResource(R.drawable.ic_wallet_mpesa)
                    }
                    else -> {}
                }
            }
        }

    }

    override fun itemBinder(): ((view: View, item: SendWalletEstimateUI) -> Unit) = binder
}
