/*
 * The two merchant kinds a listing row can show.
 */
package home.listing

enum class MerchantKind  {
    SHOP , RESTAURANT
}
