/*
 * Describes a saved card; `isDefault` lives outside the constructor, so equality and `copy` ignore
 * it.
 */
package com.gartara.domain.entity.dpo_card

data class DpoCard(
    val token: String,
    val brand: String,
    val last4: String,
    var country: String,
    val institution: String
) {
    var isDefault: Boolean = false

    /**
     * Matches on brand and `last4` only, ignoring token, country and institution.
     */
    fun isSameCard(dpoCard: DpoCard): Boolean {
        return brand == dpoCard.brand && last4 == dpoCard.last4
    }
}
