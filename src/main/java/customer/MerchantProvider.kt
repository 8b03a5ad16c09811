/*
 * Provider values are stored in parcels by name and restored with valueOf.
 */
package customer

enum class MerchantProvider {
    INTERSWITCH,
    FLEXIPAY,
    UNKNOWN
}
