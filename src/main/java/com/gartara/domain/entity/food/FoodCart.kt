/*
 * Cart of menu items for one merchant, whose size, value and currency are recomputed from the
 * items on each access.
 */
package com.gartara.domain.entity.food

import com.gartara.domain.entity.merchant.Merchant

data class FoodCart(
    val merchant: Merchant,
    val items: List<Menu>
) {
    /**
     * Sums quantities rather than counting entries: items with quantity 3 and 2 give 5.
     */
    val totalSize: Int
        get() = items.fold(0) { acc, menu ->
            acc + menu.quantity
        }

    val cartValue: Double
        get() {
            var total = 0.0
            items.forEach {
                total += it.totalValue
            }
            return total
        }

    val currency: String?
        get() {
            // Taken from the first item only; an empty cart gives null.
            return items.firstOrNull()?.currency
        }
}
