/*
 * Top-level shape of the settings payload, bundling the feature list, version checks,
 * configuration values and links under their JSON keys, with no conversion of its own.
 */
package com.gartara.data.entity.configuration.response

import com.google.gson.annotations.SerializedName

class SettingsResponse(
    @SerializedName("features")
    val features: List<FeatureResponse>,
    @SerializedName("version_checks")
    val versionsChecksResponse: CheckVersionsResponse,
    @SerializedName("configs")
    val configurationsResponse: ConfigurationsResponse,
    @SerializedName("links")
    val linksResponse: LinksResponse
)
