/*
 * Groups the promotion details for the ride, send and food services, converting each present entry
 * through PromoCodeResponse and leaving absent ones null.
 */
package com.gartara.data.entity.configuration.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.PromoService
import com.google.gson.annotations.SerializedName

data class PromoCodeServiceResponse(
    @SerializedName("ride")
    val ride: PromoCodeResponse?,
    @SerializedName("send")
    val send: PromoCodeResponse?,
    @SerializedName("food")
    val food: PromoCodeResponse?,
) : ResponseObject<PromoService> {

    /**
     * The ride entry is stored under the domain name bodaRide; send and food keep their names.
     */
    override fun toDomain(): PromoService =
        PromoService(
            bodaRide = ride?.toDomain(),
            send = send?.toDomain(),
            food = food?.toDomain()
        )
}
