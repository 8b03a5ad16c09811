/*
 * A click listener that ignores clicks, used to swallow taps.
 */
package com.gartara.bills_payments.presentation.ui.loan_confirmation

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) { }
}
