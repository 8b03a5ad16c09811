/*
 * Gson-mapped payment charge options, split into mobile money and card institution lists,
 * converted to the domain Charges by mapping each InstitutionData entry.
 */
package com.gartara.data.entity.institutions

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject

data class Charges (
    @SerializedName("mobile_money")
    val mobileMoney: List<InstitutionData>?,
    @SerializedName("card")
    val card: List<InstitutionData>?
) : ResponseObject<com.gartara.domain.entity.institutions.Charges> {
    /**
     * A list absent from the JSON stays null in the domain object rather than becoming empty.
     */
    override fun toDomain(): com.gartara.domain.entity.institutions.Charges {
        return com.gartara.domain.entity.institutions.Charges(
            mobileMoney = mobileMoney?.map { it.toDomain() },
            card  = card?.map { it.toDomain() }
        )
    }
}
