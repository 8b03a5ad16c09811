/*
 * Gson model of a server environment and its service URLs, converted into the domain Environment.
 */
package com.gartara.data.entity.configuration.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.environment.Environment

class EnvironmentResponse(
    @SerializedName("name") val name: String,
    @SerializedName("elixir_url") val elixirUrl: String,
    @SerializedName("url") val url: String,
    @SerializedName("janus_url") val janusUrl: String,
    @SerializedName("paygate_url") val paygateUrl: String?,
    @SerializedName("gaia_url") val gaiaUrl: String?,
    @SerializedName("facebook_app_id") val facebookId: String
) : ResponseObject<Environment> {
    /**
     * Named arguments make the order irrelevant. A null paygateUrl or gaiaUrl becomes an empty
     * string, so the domain object always receives non-null values. The other fields are copied as
     * read.
     */
    override fun toDomain(): Environment {
        return Environment(
            name = name,
            elixirUrl = elixirUrl,
            paygateUrl = paygateUrl ?: "",
            gaiaUrl = gaiaUrl ?: "",
            url = url,
            janusUrl = janusUrl,
            facebookId = facebookId
        )
    }
}
