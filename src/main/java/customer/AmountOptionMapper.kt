package customer

/**
 * The third argument is always false for options mapped here.
 */
fun AmountOption.toAmountOptionModel() = payment.AmountOption(
    amount = this.amount,
    currency = this.currency,
    false
)
