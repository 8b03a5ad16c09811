/*
 * Gson response for a version check, converted to the domain CheckVersion with its status parsed
 * into an enum.
 */
package com.gartara.data.entity.configuration.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.CheckVersion
import java.util.Locale

class CheckVersionResponse (
    @SerializedName("status") val status: String,
    @SerializedName("store_url") val storeUrl: String,
    @SerializedName("new_version") val newVersion: String
) : ResponseObject<CheckVersion> {
    /**
     * The status is upper-cased with the root locale, so "abc" becomes "ABC" and must equal an
     * enum constant name, or valueOf throws IllegalArgumentException.
     */
    override fun toDomain(): CheckVersion {
        return CheckVersion(
            CheckVersion.CheckVersionStatus.valueOf(status.toUpperCase(Locale.ROOT)),
            storeUrl,
            newVersion
        )
    }
}
