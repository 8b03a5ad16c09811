package customer

/**
 * A null receiver yields false rather than throwing.
 */
fun CustomerRef?.isTaxCategory() = this?.category == BillCategory.TAX
/**
 * Case-insensitive; a null receiver or null merchant yields false.
 */
fun CustomerRef?.isYakaMerchant() = this?.merchant.equals("yaka",true)
