package com.gartara.buydata.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one data bundle; the JSON "unit" field is read into description, not into a field
 * named unit.
 */
data class DataBundleResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("is_amount_fixed") val isAmountFixed : Boolean,
    @SerializedName("amount") val amount: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("display_name") val displayName: String?,
    @SerializedName("is_prepaid") val isPrePaid : Boolean,
    @SerializedName("logo_url") val logoUrl: String?,
    @SerializedName("unit") val description: String?
)
