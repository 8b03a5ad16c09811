/*
 * Pairs a bill category with its merchants, and both default to null when omitted.
 */
package customer

import customer.Merchant

data class CategoryMerchants(
    val billCategory: BillCategory? = null,
    val merchants: List<Merchant>? = null
)
