package com.gartara.buydata.data.entity

import com.google.gson.annotations.SerializedName

/**
 * One merchant provider; isEnabled is not checked when mapping to the domain.
 */
data class DataProviderServiceResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("services") val services: List<ServicesCategoryResponse>?
)
