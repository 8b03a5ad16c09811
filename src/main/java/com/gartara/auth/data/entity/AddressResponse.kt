package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Represents the address response containing details about the user's address.
 *
 * @property line1 The first line of the address.
 * @property line2 The second line of the address.
 * @property city The city of the address.
 * @property country The country where the address is located.
 */
data class AddressResponse(
    @SerializedName("line1")
    var line1: String?,
    @SerializedName("line2")
    var line2: String?,
    @SerializedName("city")
    var city: String?,
    @SerializedName("country")
    var country: String?,
)
