/*
 * Builds a logo URL from the lowercased name; a null name throws.
 */
package merchant

fun MerchantUI.merchantLogoUrl(): String {
    return "https://static.example/images/bill_merchants/${this.name!!.toLowerCase()}.png"
}
