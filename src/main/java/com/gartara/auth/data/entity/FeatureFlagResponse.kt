/*
 * Holds a raw feature flag read from JSON. The JSON key name fills the property key.
 */
package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName

data class FeatureFlagResponse(
    @SerializedName("name")
    val key: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("value")
    val value: String?
)
