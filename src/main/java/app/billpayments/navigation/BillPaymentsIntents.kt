/*
 * Builds intents that open BillPaymentsActivity at a chosen screen, passed as the
 * BILL_PAYMENTS_SCREEN extra; the bill-details variant also carries the bill ID under BILL_ID.
 */
package app.billpayments.navigation

import android.content.Context
import android.content.Intent
import app.payments.ui.Screen
import com.gartara.bills_payments.presentation.ui.BillPaymentsActivity

fun Context.merchantsIntent(): Intent {
    return Intent(this, BillPaymentsActivity::class.java).apply {
        putExtra("BILL_PAYMENTS_SCREEN", Screen.MERCHANTS)
    }
}

fun Context.billDetailsIntent(billId: String): Intent {
    return Intent(this, BillPaymentsActivity::class.java).apply {
        putExtra("BILL_ID", billId)
        putExtra("BILL_PAYMENTS_SCREEN", Screen.BILL_DETAILS)
    }
}
