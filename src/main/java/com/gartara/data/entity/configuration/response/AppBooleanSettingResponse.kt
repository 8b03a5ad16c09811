package com.gartara.data.entity.configuration.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.AppBooleanSetting
import com.google.gson.annotations.SerializedName

/**
 * Unwraps the "data" envelope so callers receive only the boolean setting.
 */
data class AppBooleanSettingResponse(
    @SerializedName("data") val payload: AppBooleanSettingPayloadResponse
) : ResponseObject<AppBooleanSetting> {

    override fun toDomain(): AppBooleanSetting = payload.toDomain()

}
