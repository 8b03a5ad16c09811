/*
 * Maps a driver section to the domain Driver by copying sbNumber and converting the optional
 * metadata, and null metadata stays null.
 */
package com.gartara.data.entity.user

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.user.Driver

class DriverResponse(
    @SerializedName("sb_number")
    var sbNumber: String,

    @SerializedName("metadata")
    var metadata: MetadataResponse?
) : ResponseObject<Driver> {
    override fun toDomain(): Driver {
        return Driver(
            sbNumber = sbNumber,
            metadata = metadata?.toDomain()
        )
    }
}
