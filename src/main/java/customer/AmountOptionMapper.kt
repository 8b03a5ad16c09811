/*
 * Maps an AmountOption to the UI model, copying amount and currency and passing false as the third
 * argument.
 */
package customer

fun AmountOption.toAmountOptionModel() = app.payments.ui.AmountOptionUI(
    amount = this.amount,
    currency = this.currency,
    false
)
