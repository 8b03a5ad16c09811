package validation

/**
 * What the airtime amount screen knows when an amount is checked: the number typed, the wallet
 * balance and the amount picked (null while no amount is picked yet).
 */
data class AmountValidation(
    val phone: String?,
    val balance: Double?,
    val amount: Double?
)
