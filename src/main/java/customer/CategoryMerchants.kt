package customer

import customer.Merchant as Merchant2

/**
 * Both fields default to null, so an empty instance is valid.
 */
data class CategoryMerchants(
    val billCategory: BillCategory? = null,
    val merchants: List<Merchant2>? = null
)
