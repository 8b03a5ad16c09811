package com.gartara.data.entity.wallet.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.dpo_card.DpoCard

/**
 * Institution used for a card whose response omits or nulls "institution".
 */
const val DEFAULT_CARDS_INSTITUTION = "dpo"

data class DpoCardResponseWrapper(
    @SerializedName("data")
    val data: List<DpoCardResponse>
) : ResponseObject<List<DpoCard>> {

    /**
     * Maps each card in order; an empty "data" list gives an empty list.
     */
    override fun toDomain(): List<DpoCard> {
        return data.map { it.toDomain() }
    }
}
