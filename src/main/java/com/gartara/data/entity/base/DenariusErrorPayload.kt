package com.gartara.data.entity.base

import com.google.gson.annotations.SerializedName

/**
 * Error body pair of reason and status strings, read by Gson.
 */
data class DenariusErrorPayload(@SerializedName("reason") val reason: String,
                                @SerializedName("status") val status: String)
