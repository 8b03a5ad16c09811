package com.gartara.data.entity.wallet.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.dpo_card.DpoCard

data class DpoCardResponse(
    @SerializedName("brand")
    val brand: String,
    @SerializedName("last4")
    val lastFour: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("institution")
    val institution: String?
) : ResponseObject<DpoCard> {

    override fun toDomain(): DpoCard {
        // Only institution is declared nullable here, and the other four fields are copied
        // unchanged.
        return DpoCard(
            token = token,
            brand = brand,
            last4 = lastFour,
            country = country,
            institution = institution ?: DEFAULT_CARDS_INSTITUTION
        )
    }
}
