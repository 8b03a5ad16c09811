/*
 * Carries what is needed to validate a customer reference for a merchant, and is handed unchanged
 * to the agent bills service.
 */
package app.domain.inject

import customer.BillCategory
import customer.MerchantProvider

/**
 * isPrePaid is the only non-nullable field, so any other value may be null.
 */
data class ValidateCustomerRef(
    val merchant: String?,
    val provider: MerchantProvider?,
    val displayName: String?,
    val isPrePaid: Boolean,
    val customerRef: String?,
    val currency: String?,
    val merchantServiceId: String?,
    val category: BillCategory?,
    val amount: Int?,
    val serviceName: String?,
    val phoneNumber: String?,
    val logo: String?
)
