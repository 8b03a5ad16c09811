package com.gartara.buydata.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Provider entry; merchant_providers is read into services, and the first one supplies the domain
 * id.
 */
data class DataProviderResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("category") val category: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("logo_url") val logoUrl: String?,
    @SerializedName("display_name") val displayName: String?,
    @SerializedName("merchant_providers") val services: List<DataProviderServiceResponse>?
)
