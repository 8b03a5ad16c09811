/*
 * Request metadata carrying only a display name, sent as display_name.
 */
package com.gartara.buydata.data.entity

import com.google.gson.annotations.SerializedName

data class MetadataRequest(
    @SerializedName("display_name") val displayName: String?
)
