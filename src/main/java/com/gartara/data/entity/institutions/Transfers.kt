/*
 * Gson-mapped response whose "mobile_money" array is converted element by element into the domain
 * Transfers type.
 */
package com.gartara.data.entity.institutions

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject

data class Transfers(
        @SerializedName("mobile_money")
        val mobileMoney: List<InstitutionData>) : ResponseObject<com.gartara.domain.entity.institutions.Transfers> {
    /**
     * List order and size are kept, so an empty array yields an empty domain list.
     */
    override fun toDomain(): com.gartara.domain.entity.institutions.Transfers {
        return com.gartara.domain.entity.institutions.Transfers(
                mobileMoney = mobileMoney.map { it.toDomain() }
        )
    }
}
