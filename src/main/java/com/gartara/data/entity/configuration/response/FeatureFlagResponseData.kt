/*
 * Holds one feature flag as received, with every field nullable, and converts it to a domain
 * FeatureFlag.
 */
package com.gartara.data.entity.configuration.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.configuration.FeatureFlag

data class FeatureFlagResponseData(

        @SerializedName("name")
        val name: String?,

        @SerializedName("value")
        val value: Boolean?,

        @SerializedName("description")
        val description: String?

) {

    /**
     * A missing name or description becomes an empty string, and a missing value becomes false, so
     * an absent value reads as off.
     */
    fun asFeatureFlag() : FeatureFlag {
        return FeatureFlag(name = name.orEmpty(),
                value = value ?: false,
                description = description.orEmpty())
    }
}
