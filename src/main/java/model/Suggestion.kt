package model

/**
 * One preset airtime amount offered to the user: the amount, the wallet currency it is shown in,
 * and whether it can be picked (within the configured maximum and the wallet balance).
 */
data class Suggestion(
    val amount: Double,
    val currency: String,
    val isEnabled: Boolean
)
