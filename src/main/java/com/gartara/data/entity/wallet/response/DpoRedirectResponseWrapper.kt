package com.gartara.data.entity.wallet.response

import com.google.gson.annotations.SerializedName

/**
 * Holds the redirect payload found under the JSON "data" key.
 */
data class DpoRedirectResponseWrapper(
    @SerializedName("data")
    val data: DpoRedirectResponse
)
