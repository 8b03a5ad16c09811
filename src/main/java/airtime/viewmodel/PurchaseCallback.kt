/*
 * Callback that reports either the suggestion from a purchase or an amount error together with its
 * minimum amount.
 */
package airtime.viewmodel

import model.Suggestion

interface PurchaseCallback {
    fun onPurchaseResult(suggestion: Suggestion)

    fun onAmountError(minAmount: Double, error: Throwable)
}
