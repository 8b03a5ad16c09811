package com.gartara.buydata.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Inner list of providers; mapping throws if data is null.
 */
data class ServiceResponse(
    @SerializedName("data") val data: List<DataProviderResponse>?
)
