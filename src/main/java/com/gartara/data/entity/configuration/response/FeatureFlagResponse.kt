/*
 * Wraps the flag list found under "data" and maps each entry to a FeatureFlag, keeping the
 * server's order.
 */
package com.gartara.data.entity.configuration.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.FeatureFlag

class FeatureFlagResponse(

    @SerializedName("data")
    val data: List<FeatureFlagResponseData>

): ResponseObject<List<FeatureFlag>> {
    override fun toDomain(): List<FeatureFlag> {
       return data.map { it.asFeatureFlag() }
    }

}
