/*
 * Payload of a distance setting tied to a city; the JSON key cityId is camelCase, unlike the
 * snake_case keys used elsewhere, so it must match the server exactly.
 */
package com.gartara.data.entity.configuration.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.AppDistanceSetting
import com.google.gson.annotations.SerializedName

data class AppDistanceSettingPayloadResponse(
    @SerializedName("distance") val distanceInKilometers: Float,
    @SerializedName("cityId") val forCityId: Int
) : ResponseObject<AppDistanceSetting> {

    override fun toDomain(): AppDistanceSetting = AppDistanceSetting(distanceInKilometers, forCityId)
}
