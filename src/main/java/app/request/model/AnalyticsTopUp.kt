/*
 * Copies currency, phone number, country ISO code and amount from PaymentParams into a flat
 * analytics record of strings.
 */
package app.request.model

import topup3.PaymentParams

class AnalyticsTopUp(
    val currency: String,
    val phoneNumber: String,
    val countryISOCode: String,
    val amount: String,
) {
    constructor(params: PaymentParams) : this(
        currency = params.currency,
        phoneNumber = params.phoneNumber,
        countryISOCode = params.countryISOCode,
        amount = params.amount
    )
}
