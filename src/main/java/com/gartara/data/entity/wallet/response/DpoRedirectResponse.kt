/*
 * Gson target pairing redirect_url with check_url, and both are declared non-null.
 */
package com.gartara.data.entity.wallet.response

import com.google.gson.annotations.SerializedName

data class DpoRedirectResponse(
    @SerializedName("redirect_url")
    val url: String,
    @SerializedName("check_url")
    val checkUrl: String
)
