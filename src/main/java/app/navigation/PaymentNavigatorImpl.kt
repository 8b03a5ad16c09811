/*
 * Implements WalletNavigator by mapping wallet actions onto app screens. The intent factories
 * delegate to each activity's static factory: withdraw opens SecretEnvironmentsActivity, and
 * transactions and settings both open TransactionsActivity. createRequestDialog builds a
 * confirm-PIN bottom dialog whose listener opens the reset-PIN dialog once it is dismissed.
 * handleDeepLink reads that dialog's confirmation result from a Bundle rather than parsing a link.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.dialog2.DialogData
import app.wallet10.WalletNavigator
import app.wallet6.PaymentAction
import app.wallet6.WalletCallback
import com.gartara.presentation.ui.main.contents.home.virtualwallet.confirmpin.VirtualWalletConfirmPinBottomDialogFragment
import com.gartara.presentation.ui.main.contents.home.virtualwallet.resetpin.VirtualWalletResetPinBottomDialogFragment
import com.gartara.presentation.ui.main.contents.myaccount.help.HelpActivity
import com.gartara.presentation.ui.main.contents.myaccount.transactions.TransactionsActivity
import com.gartara.presentation.ui.splash.contents.secretenvironments.SecretEnvironmentsActivity
import com.gartara.presentation.ui.topup.TopUpLauncherActivity

class PaymentNavigatorImpl : WalletNavigator {

    override fun createTopUpIntent(context: Context): Intent {
        return TopUpLauncherActivity.newIntent(context)
    }

    override fun createWithdrawIntent(context: Context): Intent {
        return SecretEnvironmentsActivity.createIntent(context)
    }

    override fun createTransactionsIntent(context: Context): Intent {
        return TransactionsActivity.createIntent(context)
    }

    override fun createSettingsIntent(context: Context): Intent {
        return TransactionsActivity.createIntent(context)
    }

    override fun createRequestDialog(requestKey: String): DialogFragment {
        // The listener is given the fragment it is attached to, so it can show the follow-up
        // dialog from that same fragment.
        return VirtualWalletConfirmPinBottomDialogFragment.newInstance(PaymentAction.NoneAction,requestKey).apply { this.setListener(
            ConfirmPinListener(this)
        ) }
    }

    override fun handleDeepLink(bundle: Bundle): Boolean {
        // The Boolean comes from the confirm-PIN dialog's stored result in the bundle.
        return VirtualWalletConfirmPinBottomDialogFragment.getConfirmationResult(bundle)
    }

    /**
     * hasBusinessWallet is ignored.
     */
    override fun openTransactionsScreen(hasBusinessWallet: Boolean?) {
        // Nothing to open here
    }

    /**
     * Holds a reference to its own dialog fragment, so both share the same lifetime.
     */
    private class ConfirmPinListener(val fragment: VirtualWalletConfirmPinBottomDialogFragment) : WalletCallback {
        override fun onSelected(dialogData: DialogData) {
            // Selection needs no handling
        }

        override fun onDismissed() {
            // A dismissal leads straight into the reset-PIN dialog, shown from the dismissed
            // fragment.
            fragment.showDialogSafely(VirtualWalletResetPinBottomDialogFragment.create())
        }

    }
}
