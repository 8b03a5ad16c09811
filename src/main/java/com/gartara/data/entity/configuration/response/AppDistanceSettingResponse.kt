package com.gartara.data.entity.configuration.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.AppDistanceSetting
import com.google.gson.annotations.SerializedName

/**
 * Unwraps the "data" envelope so callers receive only the distance setting.
 */
data class AppDistanceSettingResponse(
    @SerializedName("data") val payload: AppDistanceSettingPayloadResponse
) : ResponseObject<AppDistanceSetting> {

    override fun toDomain(): AppDistanceSetting = payload.toDomain()
}
