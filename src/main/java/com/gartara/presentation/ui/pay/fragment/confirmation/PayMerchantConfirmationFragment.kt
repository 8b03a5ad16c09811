/*
 * Supplies the merchant-payment layout to PayConfirmationFragment and maps each abstract view slot
 * onto a widget of sb_fragment_merchant_confirmation. create stores the partner, the
 * PayConfirmation and PAY_MERCHANT under the same keys the base class reads in onViewCreated. From
 * those values the base restores its state and builds a PayMerchant request.
 */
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

class PayMerchantConfirmationFragment : PayConfirmationFragment() {


    companion object {
        /**
         * If these keys drift from the ones the base class reads, onViewCreated throws or fails
         * its cast.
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

    override fun getLayoutId(): Int =
        R.layout.sb_fragment_merchant_confirmation
    override val screenNameForAnalytics: String = "merchant_confirmation_screen"
    override val toolbar: Toolbar get() = tb_toolbar
    /**
     * The slots are getters, so the widgets are looked up when the base reads them, after the view
     * has been created.
     */
    override val titleView: TextView get() = tv_fee
    override val subtitleView: TextView get() = tv_merchant_confirmation_subtitle
    override val descriptionView: TextView get() = tv_merchant_confirmation_description
    override val amountView: TextView get() = tv_merchant_confirmation_amount
    override val feeView: TextView get() = tv_merchant_confirmation_fee
    override val balanceView: TextView get() = amount_field
    override val submitButton: Button get() = btn_merchant_confirmation_submit
    override val confirmButton: Button get() = btnConfirm
    /**
     * A missing partner or name gives an empty string, which the base writes into the fee view.
     */
    override fun getPartnerName(partner: Partner?): String = partner?.name.orEmpty()


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
