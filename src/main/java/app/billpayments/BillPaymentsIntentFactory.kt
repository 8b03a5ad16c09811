/*
 * Builds the Intents for the bill-payment screens. An account Intent first stores the chosen role
 * in the shared UserSession, and a bill Intent carries only the bill id.
 */
package app.billpayments

import android.content.Context
import android.content.Intent
import app.bills.model.UserRole
import app.billpayments.navigation.billDetailsIntent
import app.billpayments.navigation.merchantsIntent
import app.core2.UserSession
import app.core3.IntentFactory

class BillPaymentsIntentFactory : IntentFactory {

    override fun createAccountIntent(accountType: UserRole, context: Context): Intent {
        UserSession.getInstance().role = accountType
        return context.merchantsIntent()
    }

    override fun createBillIntent(billId: String, context: Context): Intent {
        return context.billDetailsIntent(billId)
    }

}
