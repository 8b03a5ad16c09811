/*
 * Declares the shared contract for menu entries. It covers read-only details, a mutable quantity
 * and list id, a copy that changes quantity, a computed total and a view trimmed to the selected
 * items.
 */
package com.gartara.domain.entity.food

interface MenuInterface {
    val id: String
    val name: String
    val description: String
    val categoryId: String
    val price: Double
    val currency: String
    val photo: String
    var quantity: Int
    val limit: Int?
    var uniqueListId: String
    fun copy(quantity: Int?): Menu
    val totalValue: Double
    val menuWithOnlySelectedItems: Menu
}
