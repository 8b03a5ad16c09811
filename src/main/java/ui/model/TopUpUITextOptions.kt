/*
 * Integer values for the top-up title bar and credit/debit card text.
 */
package ui.model

data class TopUpUITextOptions(
    val titleBarText: Int,
    val creditDebitCardText: Int
)
