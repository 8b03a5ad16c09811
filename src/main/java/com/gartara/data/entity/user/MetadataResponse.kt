/*
 * Holds the two metadata strings keyed "property1" and "property2" and copies them into the domain
 * Metadata. AccountResponse and DriverResponse both nest it as an optional section.
 */
package com.gartara.data.entity.user

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.user.Metadata

class MetadataResponse(
    @SerializedName("property1")
    val property1: String,
    @SerializedName("property2")
    val property2: String
) : ResponseObject<Metadata>{
    override fun toDomain(): Metadata {
        return Metadata(
            property1 = property1,
            property2 = property2
        )
    }
}
