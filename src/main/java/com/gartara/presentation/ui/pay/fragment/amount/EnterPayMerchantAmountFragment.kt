/*
 * Merchant variant of the amount screen. It points the base class at the views of
 * fragment_enter_merchant_amount, shows the merchant's name, area, image and till, and covers the
 * form with a shimmer until limits arrive. newInstance writes the partner and PAY_MERCHANT under
 * the keys that the base onViewCreated reads.
 */
package com.gartara.presentation.ui.pay.fragment.amount

import app.R
import app.helpers.loadImage
import app.helpers.setGone
import app.helpers.show
import app.wallet.WalletLimits
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textfield.TextInputEditText
import com.gartara.android_core_ui.presentation.views.BalanceView
import com.gartara.domain.entity.pay.Partner
import pay.ui2.PayType

class EnterPayMerchantAmountFragment : EnterPayAmountFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_enter_merchant_amount
    override val screenNameForAnalytics: String = "enter_merchant_amount_screen"
    /**
     * Each view property looks its view up again on every access. requireView throws if a property
     * is read when there is no view, whereas balanceContainer uses view and is then null.
     */
    override val amountInput: EditText get() = requireView().findViewById<TextInputEditText>(R.id.amount_input)
    override val referenceInput: EditText get() = requireView().findViewById<TextInputEditText>(R.id.reference_input)
    /**
     * With no limit or min label, the base class's fee and hint text is never shown on this
     * screen. A null extraView leaves only the progress bar toggled by loading.
     */
    override val limitLabel: TextView? get() = null
    override val minLabel: TextView? get() = null
    override val maxLabel: TextView get() = requireView().findViewById<TextView>(R.id.limits_label)
    override val balanceView: BalanceView get() = requireView().findViewById<BalanceView>(R.id.balance_view)
    override val feeLabel: TextView get() = requireView().findViewById<TextView>(R.id.currency_label)
    override val balanceContainer: View? get() = view?.findViewById<ProgressBar>(R.id.progress_bar)
    override val toolbar: Toolbar get() = requireView().findViewById<Toolbar>(R.id.toolbar)
    override val continueButton: Button get() = requireView().findViewById<Button>(R.id.continue_button)
    override val extraView: View? get() = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).show()
        bindMerchantDetails()
    }

    override fun configureUI(purchaseData: WalletLimits) {
        // The shimmer hides as soon as limits are delivered, before the base class binds the
        // input.
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).setGone()
        super.configureUI(purchaseData)
    }

    private fun bindMerchantDetails() {
        // show merchant

        requireView().findViewById<TextView>(R.id.merchant_name).text = partner.name
        // A missing area shows a dash. The image and till views are set only when the partner has
        // those values, and keep the layout's defaults otherwise.
        requireView().findViewById<TextView>(R.id.merchant_area).text = partner.address?.area
            ?: "-"
        partner.image?.let { imageUrl ->
            requireView().findViewById<ImageView>(R.id.merchant_image).loadImage(imageUrl, R.drawable.merchant_placeholder, true)
        }
        partner.metadata?.till?.let {
            requireView().findViewById<TextView>(R.id.merchant_till).text = getString(R.string.till_number, it)
        }
    }

    companion object {
        fun newInstance(partner: Partner): EnterPayAmountFragment {
            val payType = PayType.PAY_MERCHANT
            return EnterPayMerchantAmountFragment().apply {
                // These keys must match those read in EnterPayAmountFragment.onViewCreated, or the
                // screen fails when its view is created.
                if (arguments == null) arguments = Bundle()
                arguments?.putParcelable("${Partner::class.java.name}", partner)
                if (arguments == null) arguments = Bundle()
                arguments?.putSerializable("${PayType::class.java.name}PAY_TYPE", payType)
            }
        }
    }
}
