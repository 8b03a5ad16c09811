package com.gartara.auth.data.entity

import com.gartara.auth_api.domain.DefaultDpoCard
import app.helpers.safeLet
import com.google.gson.annotations.SerializedName

/**
 * Represents the response containing details of the default DPO card.
 *
 * @property brand The brand of the card (e.g., Visa, MasterCard).
 * @property last4 The last four digits of the card number.
 */
data class DefaultDpoCardResponse(
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("last_four")
    val last4: String?
) {
    // Builds the domain card from brand and last4 through the shared two-value helper
    fun toDomain(): DefaultDpoCard? = safeLet(brand, last4, ::DefaultDpoCard)
}
