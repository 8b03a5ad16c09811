package customer

import merchant.MerchantUI as MerchantUi
import app.payments.ui.MerchantServicesUI as ServiceModel

fun MerchantServices.toServiceModel() = ServiceModel(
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
