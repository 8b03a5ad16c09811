package com.gartara.presentation.ui.pay.fragment.confirmation

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.gartara.domain.entity.pay.Partner
import kotlinx.android.synthetic.main.sb_fragment_merchant_confirmation.*
import pay.ui2.PayConfirmation
import pay.ui2.PayType
import app.R

/**
 * Merchant confirmation screen. It only maps the shared confirmation's view slots to this layout's
 * widgets.
 */
class PayMerchantConfirmationFragment : PayConfirmationFragment() {


    companion object {
        /**
         * The keys must match what the shared onViewCreated reads. The pay type is fixed to
         * PAY_MERCHANT, which also selects the merchant request type.
         */
        fun create(partner: Partner, payConfirmationUI: PayConfirmation): PayMerchantConfirmationFragment {
            val fragment = PayMerchantConfirmationFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("${Partner::class.java.name}", partner)
                putParcelable("${PayConfirmation::class.java.name}",payConfirmationUI)
                putSerializable("${PayType::class.java.name}PAY_TYPE", PayType.PAY_MERCHANT)
            }
            return fragment
        }

    }

    override val layoutResId: Int =
        R.layout.sb_fragment_merchant_confirmation
    override val screenNameForAnalytics: String = "merchant_confirmation_screen"
    override fun getToolbar(): Toolbar = tb_toolbar
    /**
     * The title slot displays the fee, as bound in the shared confirmation.
     */
    override fun getTitleView(): TextView = tv_fee
    override fun getSubtitleView(): TextView = tv_merchant_confirmation_subtitle
    override fun getDescriptionView(): TextView = tv_merchant_confirmation_description
    override fun getAmountView(): TextView = tv_merchant_confirmation_amount
    override fun getFeeView(): TextView = tv_merchant_confirmation_fee
    /**
     * The balance slot displays the entered amount.
     */
    override fun getBalanceView(): TextView = amount_field
    override fun getSubmitButton(): Button = btn_merchant_confirmation_submit
    override fun getConfirmButton(): Button = btnConfirm
    override fun getPartnerName(partner: Partner): String = partner.name


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
