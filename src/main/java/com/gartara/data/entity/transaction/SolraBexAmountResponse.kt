/*
 * Carries the optional minimum and maximum amount limits parsed from JSON.
 */
package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName

data class SolraBexAmountResponse(
        @SerializedName("minimum") val minimum: Double?,
        @SerializedName("maximum") val maximum: Double?
)
