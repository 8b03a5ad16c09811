package com.gartara.kyc.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Model class representing the response to a request for countries data (from backend)
 */
internal data class CountryResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("official_name")
    val officialName: String?,
    @SerializedName("iso_alpha_2")
    val isoAlpha2Code: String?,
    @SerializedName("iso_alpha_3")
    val isoAlpha3Code: String?
)
