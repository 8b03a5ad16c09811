/*
 * Shows the confirmation screen for an agent withdrawal by filling in the hooks of
 * PayConfirmationFragment. The Factory packs the partner, the confirmation data and the
 * AGENT_WITHDRAWAL pay type into the fragment arguments. bindConfirmation lets the base class bind
 * first and then adds the partner name and the tax line. The view properties hand the base class
 * the widgets of this layout.
 */
package com.gartara.presentation.ui.pay.fragment.confirmation

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.R
import com.gartara.domain.entity.pay.Partner
import app.helpers.formatAmount
import kotlinx.android.synthetic.main.fragment_withdraw_confirmation.*
import pay.ui2.PayConfirmation as PayConfirmationUI
import pay.ui2.PayType

class WithdrawConfirmationFragment : PayConfirmationFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_withdraw_confirmation
    override val screenNameForAnalytics: String = "withdraw_confirmation_screen"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        fun create(
            partner: Partner,
            payConfirmationUI: PayConfirmationUI
        ): WithdrawConfirmationFragment {
            return WithdrawConfirmationFragment().apply {
                if (arguments == null) arguments = Bundle()
                // Keys are built from class names, with "" + turning the name into a String, so
                // any reader of these arguments must build the same key strings.
                arguments?.putParcelable("" + Partner::class.java.name, partner)
                if (arguments == null) arguments = Bundle()
                arguments?.putParcelable("" + PayConfirmationUI::class.java.name, payConfirmationUI)
                // The pay type is fixed here, so every fragment made by create is an agent
                // withdrawal confirmation.
                val payType = PayType.AGENT_WITHDRAWAL
                if (arguments == null) arguments = Bundle()
                // Unlike the two parcelable keys, this key appends "PAY_TYPE" to PayType's class
                // name.
                arguments?.putSerializable(PayType::class.java.name + "PAY_TYPE", payType)
            }
        }
    }

    override fun getPartnerName(partner: Partner?): String {
        // A null partner or address falls through to orEmpty and gives an empty string. An address
        // with area "Centre" and no line2 gives "Centre"; a non-empty line2 is joined with the
        // area through text_area_line2.
        return partner?.address?.let {
            if (it.line2.isNullOrEmpty())
                it.area
            else
                getString(R.string.text_area_line2, it.area, it.line2)
        }.orEmpty()
    }

    override fun bindConfirmation(partner: Partner, confirmationUI: PayConfirmationUI) {
        // The base binding runs first, so the two fields below are written after it; the safe
        // calls skip a synthetic view that is absent.
        super.bindConfirmation(partner, confirmationUI)

        //bind partner name
        tv_agent_number?.text = partner.name

        //bind tax amount
        tv_tax_amount?.text = formatTaxAmount(confirmationUI)
    }

    /**
     * Combines the wallet currency and the formatted tax from the transaction fees into the
     * tax_amount string resource.
     */
    private fun formatTaxAmount(confirmationUI: PayConfirmationUI): String {
        return getString(
            R.string.tax_amount,
            confirmationUI.purchaseData.wallet.currency,
            confirmationUI.transactionFees.tax.formatAmount()
        )
    }

    /**
     * Each of these getters looks its widget up again on every access instead of holding it, so
     * they are only usable while this fragment's view exists.
     */
    override val amountView: TextView get() {
        return tv_amount
    }

    override val balanceView: TextView get() {
        return tv_balance
    }

    override val feeView: TextView get() {
        return tv_fees
    }

    override val toolbar: Toolbar get() {
        return view_toolbar
    }

    override val confirmButton: Button get() {
        return btn_confirm
    }

    override val titleView: TextView get() {
        return title_view
    }

    override val subtitleView: TextView get() {
        return tv_subtitle
    }

    override val descriptionView: TextView get() {
        return tv_description
    }

    override val submitButton: Button get() {
        return btn_submit
    }

}
