/*
 * Gson request body carrying a phone number and an amount for an airtime purchase.
 */
package com.gartara.data.entity.airtime.request

import com.google.gson.annotations.SerializedName

class BuyAirtimeRequest(
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("amount") val amount: Double
)
