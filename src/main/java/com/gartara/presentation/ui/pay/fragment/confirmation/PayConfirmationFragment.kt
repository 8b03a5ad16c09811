/*
 * Shows the final confirmation of a merchant payment or an agent withdrawal and sends it through a
 * PIN dialog. create picks the concrete subclass from the PayType. onViewCreated then restores the
 * pay type, partner and PayConfirmation from the arguments, fills the PaymentScreenViews slots,
 * hides the till rows when there is no till and wires the buttons. Confirming builds a
 * PaymentAction for the pay type and hands it to the PIN dialog, and a success or warning result
 * replaces the back stack with PayResultFragment. The three lateinit fields are set only in
 * onViewCreated, so every helper that reads them must run after it.
 */
package com.gartara.presentation.ui.pay.fragment.confirmation

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.gartara.domain.entity.pay.Partner
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.contents.home.virtualwallet.confirmpin.VirtualWalletConfirmPinBottomDialogFragment
import com.gartara.presentation.ui.main.contents.home.virtualwallet.resetpin.VirtualWalletResetPinBottomDialogFragment
import com.gartara.presentation.ui.pay.fragment.result.PayResultFragment
import app.dialog2.DialogData
import app.helpers.formatAmount
import app.helpers.setThrottledClickListener
import app.helpers.setGone
import pay.ui2.PayConfirmation
import pay.ui2.PayType
import app.wallet6.PaymentAction
import app.wallet6.WalletCallback
import app.R
import app.payment3.PaymentScreenViews
import java.io.IOException

abstract class PayConfirmationFragment : BaseFragment(), PaymentScreenViews {

    companion object {
        fun create(
            partner: Partner,
            payType: PayType,
            payConfirmationUI: PayConfirmation
        ): PayConfirmationFragment {
            // Only PAY_MERCHANT and AGENT_WITHDRAWAL have a confirmation screen; any other type
            // throws IllegalArgumentException.
            return when (payType) {

                PayType.PAY_MERCHANT -> PayMerchantConfirmationFragment.create(
                    partner,
                    payConfirmationUI
                )
                PayType.AGENT_WITHDRAWAL -> WithdrawConfirmationFragment
                    .create(partner, payConfirmationUI)
                else -> throw IllegalArgumentException()
            }
        }
    }

    private fun formatAmount(
        currencyCode: String,
        confirmationUI: PayConfirmation
    ) = getString(
        R.string.sb_currency, currencyCode,
        confirmationUI.amount.formatAmount()
    )

    private fun formatFee(
        currencyCode: String,
        fee: Double
    ) = getString(
        R.string.sb_currency, currencyCode,
        (fee).formatAmount()
    )

    /**
     * The total is commission plus tax plus the amount; for example, amount 100, commission 2 and
     * tax 0.5 give 102.5, while the fee shown on its own is the commission only.
     */
    private fun calculateTotal() =
        confirmationUI.transactionFees.commission.let { confirmationUI.transactionFees.tax + it }
            .let { it + confirmationUI.amount }


    private fun formatTotal(
        currencyCode: String,
        total: Double
    ) = getString(
        R.string.sb_currency, currencyCode,
        total.formatAmount()
    )

    /**
     * All three are filled from the arguments in onViewCreated and read later by the bind, request
     * and result helpers.
     */
    private lateinit var payType : PayType
    private lateinit var confirmationUI : PayConfirmation
    private lateinit var partner : Partner

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key is the PayType class name with PAY_TYPE appended, as written by the create
        // functions; a missing value throws IOException.
        payType = arguments?.getSerializable("${PayType::class.java.name}PAY_TYPE") as PayType? ?: throw IOException(
            "${javaClass.simpleName} needs a ${PayType::class.java.simpleName} to populate"
        )
        if (arguments == null) throw IOException(
            "${javaClass.simpleName} needs a ${Partner::class.java.simpleName} to populate"
        )
        // The cast throws if no Partner is stored under the Partner class name.
        partner = arguments?.getParcelable<Parcelable>("${Partner::class.java.name}") as Partner

        if (arguments == null) throw IOException(
            "${javaClass.simpleName} needs a ${PayConfirmation::class.java.simpleName} to populate"
        )
        // The PayConfirmation is read the same way, under its class name; binding and listeners
        // are set up only after all three values are in place.
        confirmationUI = arguments?.getParcelable<Parcelable>("${PayConfirmation::class.java.name}") as PayConfirmation
        bindConfirmation(partner, confirmationUI)
        setupListeners()
    }

    open fun bindConfirmation(
        partner: Partner,
        confirmationUI: PayConfirmation
    ) {

        // The currency comes from the wallet in the confirmation's purchase data.
        val currencyCode = confirmationUI.purchaseData.wallet.currency
        val fee = confirmationUI.transactionFees.commission
        val total = calculateTotal()

        // Each string goes to whichever widget the subclass maps to that slot; getPartnerName
        // decides what a missing partner name shows.
        feeView.text = getPartnerName(partner)
        balanceView.text = formatAmount(currencyCode, confirmationUI)
        titleView.text = formatFee(currencyCode, fee)
        amountView.text = formatTotal(currencyCode, total)

        bindTill(partner)
    }

    private fun bindTill(partner: Partner){
        // A null or empty till hides both the description and the subtitle; otherwise the till
        // text fills the description.
        if (partner.metadata?.till.isNullOrEmpty()) {
            descriptionView.setGone()
            subtitleView.setGone()
        } else {
            descriptionView.text = partner.metadata?.till
        }
    }


    private fun setupListeners() {
        // The request is built at tap time from the stored pay type, partner and confirmation.
        confirmButton.setThrottledClickListener {
            showPinConfirmation(buildRequest())
        }


        // The submit button closes the hosting activity.
        submitButton.setThrottledClickListener { activity?.finish() }


        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * The plain PAY type has no request and throws IllegalArgumentException.
     */
    private fun buildRequest(): PaymentAction {
        return when(payType){
            PayType.PAY_MERCHANT -> buildMerchantRequest()
            PayType.AGENT_WITHDRAWAL -> buildWithdrawRequest()
            PayType.PAY -> throw java.lang.IllegalArgumentException()
        }
    }

    /**
     * Withdraw and merchant requests carry the same fields and differ only in their title string;
     * a null note is sent as an empty string.
     */
    private fun buildWithdrawRequest() : PaymentAction.Withdraw {
        return PaymentAction.Withdraw(
            confirmationUI.amount,
            R.string.sb_withdrawal,
            confirmationUI.note.orEmpty(),
            partner.id,
            partner.name,
            partner.phoneNumber
        )
    }

    private fun buildMerchantRequest(): PaymentAction.PayMerchant {
        return PaymentAction.PayMerchant(
            confirmationUI.amount,
            R.string.sb_payment,
            confirmationUI.note.orEmpty(),
            partner.id,
            partner.name,
            partner.phoneNumber
        )
    }

    private fun showPinConfirmation(request: PaymentAction) {
        // The listener is attached right after the dialog is shown; a dismissal without a result
        // opens the reset-PIN dialog instead.
        val dialog = VirtualWalletConfirmPinBottomDialogFragment.newInstance(request)
        showDialog(dialog)
        dialog.setListener(object : WalletCallback {
            override fun onSelected(dialogData: DialogData) {
                handleResult(dialogData)
            }

            override fun onDismissed() {
                showDialog(VirtualWalletResetPinBottomDialogFragment.create())
            }
        })
    }
    private fun handleResult(dialogData: DialogData) {
        // Success and warning results, whether info or prompt dialogs, open the result screen in
        // place of the back stack; any other result is ignored and the user stays on this screen.
        when (dialogData) {
            is DialogData.InfoDialog.SuccessInfoDialog,
            is DialogData.InfoDialog.WarningInfoDialog,
            is DialogData.PromptDialog.SuccessPromptDialog,
            is DialogData.PromptDialog.WarningPromptDialog -> {
                clearStackAndPush(PayResultFragment.newInstance(dialogData, payType))
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
