/*
 * Converts merchant models to UI models; provider and category must be non-null, and details is
 * copied after construction.
 */
package customer

import merchant.MerchantUI
import app.payments.ui.MerchantServicesUI

fun MerchantServices.toServiceModel() = MerchantServicesUI(
    id,
    name,
    amount
)

fun Merchant.toLoanRequest() = MerchantUI(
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
