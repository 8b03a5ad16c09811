/*
 * Holds two display flags for the summary: whether to show the tier and whether to show the
 * payment method.
 */
package app.inject.fragments

data class SummaryUiState(
    val showTier: Boolean,
    val showPaymentMethod: Boolean
)
