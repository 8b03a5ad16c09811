/*
 * Declares how the wallet builds intents and dialogs for other screens, opens transactions, and
 * handles deep links.
 */
package app.wallet10

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment

interface WalletNavigator {
    fun createTransactionsIntent(context: Context): Intent
    fun createTopUpIntent(context: Context): Intent
    fun createWithdrawIntent(context: Context): Intent
    fun createSettingsIntent(context: Context): Intent
    fun createRequestDialog(requestKey: String): DialogFragment

    /**
     * hasBusinessWallet defaults to null, so callers may leave it out.
     */
    fun openTransactionsScreen(hasBusinessWallet: Boolean? = null)

    fun handleDeepLink(bundle: Bundle): Boolean
}
