/*
 * Holds the optional integer maximum of the volume limit from JSON.
 */
package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName

data class SolraBexVolumeResponse(
        @SerializedName("maximum") val maximum: Int?
)
