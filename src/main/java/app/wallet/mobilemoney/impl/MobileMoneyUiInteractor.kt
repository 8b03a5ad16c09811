/*
 * Keeps no state, so each call creates its own object. start launches the library's activity from
 * the caller's context, and the dialog methods return a new result dialog that the caller still
 * has to show.
 */
package app.wallet.mobilemoney.impl

import android.content.Context
import androidx.fragment.app.DialogFragment
import app.wallet11.DialogNavigator
import com.gartara.wallet_to_mobile_money.ui.dialog.result.WalletToMobileMoneyResultDialogFragment
import com.gartara.wallet_to_mobile_money.ui.main.WalletToMobileMoneyActivity

/**
 * Connects the navigator interface to the wallet to mobile money library's result dialog and
 * entry activity.
 */
class MobileMoneyUiInteractor : DialogNavigator {

    override fun start(context: Context) {
        context.startActivity(WalletToMobileMoneyActivity.createIntent(context))
    }

    /**
     * The reason string goes to the dialog unchanged; createDefaultDialog is the variant without
     * one.
     */
    override fun createReasonDialog(reason: String): DialogFragment {
        return WalletToMobileMoneyResultDialogFragment.createWithReason(reason)
    }

    override fun createDefaultDialog(): DialogFragment {
        return WalletToMobileMoneyResultDialogFragment.createDefault()
    }
}
