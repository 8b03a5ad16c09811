/*
 * Inner payload of a boolean app setting, read from is_active and wrapped directly in an
 * AppBooleanSetting.
 */
package com.gartara.data.entity.configuration.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.AppBooleanSetting
import com.google.gson.annotations.SerializedName

data class AppBooleanSettingPayloadResponse(
    @SerializedName("is_active") val isActive: Boolean
) : ResponseObject<AppBooleanSetting> {

    override fun toDomain(): AppBooleanSetting = AppBooleanSetting(isActive)

}
