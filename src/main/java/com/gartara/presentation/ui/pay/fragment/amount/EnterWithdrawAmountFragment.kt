/*
 * Drives the amount-entry screen for agent withdrawals on top of EnterPayAmountFragment, binding
 * the base class's abstract view slots to this layout's widgets. When wallet limits arrive,
 * bindPurchaseData ends the loading shimmer, enables the inputs, wires the document-collection
 * button and writes a status message before handing over to the base binding. setupViewModel adds
 * observers on the pending-submission and pending-verification LiveData that toggle the verify
 * button and the status label. updateSubmitState recolours that label as the amount moves in or
 * out of range. newInstance packs the partner and the AGENT_WITHDRAWAL pay type into the
 * arguments.
 */
package com.gartara.presentation.ui.pay.fragment.amount

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.gartara.android_core_ui.presentation.views.BalanceView
import com.gartara.domain.entity.pay.Partner
import com.gartara.kyc_api.KYCManager
import app.helpers.enableView
import app.helpers.formatAmount
import app.helpers.safeLet
import app.helpers.observeNonNull
import app.helpers.pairLiveData
import app.helpers.setThrottledClickListener
import app.helpers.setGone
import app.helpers.setVisibleOrGone
import app.helpers.show
import javax.inject.Inject
import kotlinx.android.synthetic.main.sb_fragment_enter_withdraw_amount.*
import pay.ui2.PayType
import app.R
import app.wallet.WalletLimits

class EnterWithdrawAmountFragment : EnterPayAmountFragment() {

    override fun getLayoutId(): Int = R.layout.sb_fragment_enter_withdraw_amount
    override val screenNameForAnalytics = "enter_withdraw_amount_screen"
    override val toolbar: Toolbar get() = tb_toolbar
    override val balanceView: BalanceView get() = bvwe_withdrawal_enter_amount_limit
    override val continueButton: Button get() = tv_withdrawal_enter_amount_submit
    override val amountInput: EditText get() = amount_field
    override val referenceInput: EditText get() = ti_withdrawal_enter_amount_reference_input
    override val feeLabel: TextView get() = tv_fee
    override val limitLabel: TextView get() = tv_withdrawal_enter_amount_limit
    override val minLabel: TextView get() = tv_withdrawal_enter_amount_min_amount
    override val maxLabel: TextView get() = tv_withdrawal_enter_amount_max_amount
    override val infoContainer: View get() = lly_withdrawal_enter_amount_info
    override val balanceContainer: View get() = pb_withdrawal_enter_amount_loading

    /**
     * Used only by the verify-documents click handler; when uiInteractor is null the tap does
     * nothing.
     */
    @Inject
    lateinit var kycManager: KYCManager

    override fun bindPurchaseData(purchaseData: WalletLimits) {
        // The loading placeholder is stopped and removed first, so the fee and limit labels take
        // its place.
        shmr_enter_amount_balance.stopShimmer()
        shmr_enter_amount_balance.setGone()
        tv_fee.show()
        tv_withdrawal_enter_amount_limit.show()
        amount_field.enableView()


        ti_withdrawal_enter_amount_reference_input.enableView()

        // The colour is resolved once against the current context and applied to both the min and
        // max labels.
        ContextCompat.getColor(requireContext(), R.color.pay_feature_color).let { color ->
            tv_withdrawal_enter_amount_min_amount.setBackgroundColor(color)
            tv_withdrawal_enter_amount_max_amount.setBackgroundColor(color)
        }

        verify_documents_button_withdrawal_enter_amount.setThrottledClickListener {
            kycManager.uiInteractor?.collectDocument(requireContext(), true)
        }

        // The two current values are read once, in this order, and passed by position to
        // buildStatusMessage, so pendingSubmission feeds isPendingDocumentSubmission; later
        // changes reach only the label's visibility, through the observers in setupViewModel.
        safeLet(viewModel.pendingSubmission.value,
            viewModel.pendingVerification.value) { verificationStatus, documentsStatus ->
                tv_withdrawal_enter_amount_error.text = buildStatusMessage(
                    purchaseData,
                    verificationStatus,
                    documentsStatus
                )
            }

        // The base binding runs last, after this screen's widgets are enabled and styled.
        super.bindPurchaseData(purchaseData)
    }

    /**
     * A pending document submission takes priority over a pending verification when both are true;
     * with neither, the message is empty, and setupViewModel hides the label in that case.
     */
    private fun buildStatusMessage(
        purchaseData: WalletLimits,
        isPendingDocumentSubmission: Boolean,
        isPendingVerification: Boolean
    ): String = when {

        // The wallet's maximum amount is first formatted with its currency through sb_currency,
        // then inserted into the warning text.
        isPendingDocumentSubmission -> getString(
            R.string.sb_amount_exceeded_look_warning,
            getString(
                R.string.sb_currency,
                purchaseData.wallet.currency,
                purchaseData.maximumAmount.formatAmount()
            )
        )

        isPendingVerification ->
            getString(
                R.string.sb_amount_exceeded_pending_verification,
                getString(
                    R.string.sb_currency,
                    purchaseData.wallet.currency,
                    purchaseData.maximumAmount.formatAmount()
                )
            )
        else -> ""
    }

    override fun updateSubmitState(isAmountValid: Boolean, isFeeAvailable: Boolean, isInRange: Boolean) {
        // The base state update runs first; this override only adds the error label colour.
        super.updateSubmitState(isAmountValid, isFeeAvailable, isInRange)
        // context is null once the fragment is detached, and then the colour change is skipped.
        context?.let { context ->
            tv_withdrawal_enter_amount_error.setTextColor(
                if (isInRange) {
                    ContextCompat.getColor(
                        context,
                        R.color.sb_grey_2
                    )
                } else {
                    ContextCompat.getColor(context, R.color.sb_red)
                }
            )
        }

    }

    override fun setupViewModel() {
        super.setupViewModel()


        // The verify-documents button shows only while the pending-submission value is false.
        observeNonNull(viewModel.pendingSubmission) {
            verify_documents_button_withdrawal_enter_amount.setVisibleOrGone(it.not())
        }


        // Both sources are paired; because of the == true checks, a null on either side counts as
        // not pending, and the label shows if either flag is true.
        observeNonNull(viewModel.pendingSubmission.pairLiveData(viewModel.pendingVerification)) { (documentsPending, verificationPending) ->
            tv_withdrawal_enter_amount_error.setVisibleOrGone(documentsPending == true || verificationPending == true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * The key strings match those PayConfirmationFragment reads: the Partner class name for
         * the parcelable, and the PayType class name plus PAY_TYPE for the serializable.
         */
        fun newInstance(partner: Partner): EnterPayAmountFragment {
            val fragment = EnterWithdrawAmountFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("${Partner::class.java.name}", partner)
                putSerializable("${PayType::class.java.name}PAY_TYPE", PayType.AGENT_WITHDRAWAL)
            }
            return fragment
        }
    }
}
