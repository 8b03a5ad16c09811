package com.gartara.data.entity.configuration.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.configuration.Features
import com.gartara.domain.entity.configuration.Settings

import com.google.gson.annotations.SerializedName

class SettingsWrapperResponse(
    @SerializedName("data")
    val settingsResponse: SettingsResponse
) : ResponseObject<Settings> {
    override fun toDomain(): Settings {
        // Features that map to null are dropped, and AirtimeAndData is then appended on every
        // call.
        val features = settingsResponse.features
            .mapNotNull { it.toDomain() }
            .toMutableList()
            .apply { add(Feature.AirtimeAndData) }

        return Settings(
            Features(features),
            settingsResponse.configurationsResponse.toDomain(),
            settingsResponse.versionsChecksResponse.toDomain(),
            settingsResponse.linksResponse.toDomain(),
            settingsResponse.configurationsResponse.toCountryCity()
        )
    }
}
