package customer

import merchant.MerchantUI as MerchantUi
import app.payments.ui.MerchantServicesUI

fun MerchantServices.toServiceModel() = MerchantServicesUI(
    id,
    name,
    amount
)

fun Merchant.toLoanRequest() = MerchantUi(
    id,
    name,
    provider!!,
    displayName,
    logo,
    category!!,
    services,
    isPrePaid,
    isEnabled
).apply {
    detail = details
}
