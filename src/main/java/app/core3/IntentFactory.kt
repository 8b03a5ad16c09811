/*
 * Builds Android Intents from a user role or a bill id, each using the caller's Context.
 */
package app.core3

import android.content.Context
import android.content.Intent
import app.bills.model.UserRole

interface IntentFactory {
    fun createAccountIntent(accountType: UserRole, context: Context): Intent
    fun createBillIntent(billId: String, context: Context): Intent
}
