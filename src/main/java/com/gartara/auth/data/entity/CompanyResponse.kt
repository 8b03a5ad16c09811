package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Represents the company response containing details of the company.
 *
 * @property name The name of the company.
 * @property phone The contact phone number of the company.
 * @property industry The industry in which the company operates.
 * @property address The address of the company.
 * @property imageUrl The logo or image URL associated with the company.
 */
data class CompanyResponse(
    @SerializedName("name")
    var name: String?,

    @SerializedName("phone")
    var phone: String?,

    @SerializedName("industry")
    var industry: String?,

    @SerializedName("address")
    var address: String?,

    @SerializedName("image_url")
    var imageUrl: String?,
)
