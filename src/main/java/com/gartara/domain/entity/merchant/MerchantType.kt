/*
 * Lists the two merchant kinds; Merchant parcels them by name.
 */
package com.gartara.domain.entity.merchant

enum class MerchantType {
    SHOP,
    RESTAURANT
}
