/*
 * Holds one selectable payment amount with a currency that may be null.
 */
package customer

data class AmountOption(val amount: Int, val currency: String?)
