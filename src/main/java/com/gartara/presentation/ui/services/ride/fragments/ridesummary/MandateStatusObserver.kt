/*
 * Reacts to each Airtel mandate status using a single status-checking dialog held in a Ref that
 * the caller owns, so the same dialog is reused across calls. A pending status shows that dialog.
 * A failed or succeeded status dismisses and clears it, then shows a result dialog: failure also
 * falls back to the cash wallet, and success rechecks the wallet validation.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import com.gartara.domain.entity.wallet.AirtelMandateStatus
import com.gartara.domain.entity.wallet.WalletType
import com.gartara.presentation.ui.airtel.dialogs.mandate_status_checking.AirtelMandateStatusCheckingStatusFragment
import com.gartara.presentation.ui.airtel.dialogs.mandate_status_failed.AirtelMandateStatusSuccessFragment
import com.gartara.presentation.ui.airtel.dialogs.mandate_status_success.AirtelMandateStatusFailedFragment
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import kotlin.jvm.internal.Ref
import app.inject.fragments.RideWalletViewModel

internal class MandateStatusObserver(
    private val dialogRef: Ref.ObjectRef<BaseBottomSheetDialogFragment?>,
    private val fragment: RideSummaryFragment,
    private val walletViewModel: RideWalletViewModel,
) : (AirtelMandateStatus) -> Unit {
    override fun invoke(mandateStatus: AirtelMandateStatus) {
        // The status-checking dialog is created once, on the first pending status
        if (dialogRef.element == null && mandateStatus == AirtelMandateStatus.PENDING) {
            dialogRef.element = AirtelMandateStatusCheckingStatusFragment.newInstance()
        }
        // Every status makes the held dialog non-cancelable, so the user cannot close it while the
        // mandate is still being checked.
        dialogRef.element?.isCancelable = false
        when (mandateStatus) {
            AirtelMandateStatus.PENDING -> dialogRef.element?.let { fragment.showDialogFor(it) }
            AirtelMandateStatus.FAILED -> {
                dialogRef.element?.dismiss()
                // Clearing the ref lets a later pending status build a fresh checking dialog
                // instead of reusing a dismissed one.
                dialogRef.element = null
                fragment.showDialogFor(AirtelMandateStatusFailedFragment.newInstance())
                fragment.priceEstimationWidget.selectWallet(WalletType.CASH)
            }
            AirtelMandateStatus.SUCCEEDED -> {
                dialogRef.element?.dismiss()
                dialogRef.element = null
                walletViewModel.checkNxtpeValidation(true)
                fragment.showDialogFor(AirtelMandateStatusSuccessFragment.newInstance())
            }
            else -> Unit
        }
    }
}
