/*
 * Declares a single-method callback through which an implementer receives an Amount.
 */
package app.wallet.amount

import app.wallet7.Amount

interface ViewActionListener {
    fun onAction(amount: Amount)
}
