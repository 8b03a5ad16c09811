package com.gartara.data.entity.base

import com.google.gson.annotations.SerializedName

/**
 * A numeric code plus an optional error payload, where only error carries a SerializedName.
 */
class DenariusErrorResponse(val code: Int,
                            @SerializedName("error") val error: DenariusErrorPayload?)
