/*
 * Holds company details parsed from JSON and copies name, phone, industry and address field for
 * field into the domain Company.
 */
package com.gartara.data.entity.user

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.user.Company

class CompanyResponse(
    @SerializedName("name")
    var name: String,

    @SerializedName("phone")
    var phone: String,

    @SerializedName("industry")
    var industry: String,

    @SerializedName("address")
    var address: String
) : ResponseObject<Company> {
    /**
     * The address is passed through as a plain string, so there is no nested address object to
     * convert, unlike in IndividualResponse.
     */
    override fun toDomain(): Company {
        return Company(
            name = name,
            phone = phone,
            industry = industry,
            address = address
        )
    }
}
