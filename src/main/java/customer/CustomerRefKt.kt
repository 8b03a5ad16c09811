package customer

/**
 * A null receiver yields false rather than throwing.
 */
fun CustomerRef?.isTaxCategory() = this?.category == BillCategory.TAX
/**
 * Case-insensitive; a null receiver or null merchant yields false.
 */
fun CustomerRef?.isYakaMerchant() = this?.merchant.equals("yaka",true)
/**
 * True when the customer's biller is served through an integrated provider (Interswitch,
 * FlexiPay), whose validation returns the balance and fee the bill screen's balance section shows;
 * a null receiver or an UNKNOWN provider yields false.
 */
fun CustomerRef?.isPrireMexIntegrated() = this != null && provider != MerchantProvider.UNKNOWN
