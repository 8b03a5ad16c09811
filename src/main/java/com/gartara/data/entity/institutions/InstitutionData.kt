/*
 * One institution entry, an icon and an institution name, converted to the domain Institution.
 */
package com.gartara.data.entity.institutions

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.institutions.Institution

data class InstitutionData(
    @SerializedName("icon")
    val icon: String,
    @SerializedName("institution")
    val institution: String
) : ResponseObject<Institution> {
    /**
     * Arguments are positional, so icon must stay first and institution second.
     */
    override fun toDomain(): Institution {
        return Institution(icon, institution)
    }
}
