/*
 * Top-up request body that sends the amount as a JSON string, next to the phone number.
 */
package com.gartara.data.entity.topup.request

import com.google.gson.annotations.SerializedName

class SendTopUpRequest(@SerializedName("amount")
                       val amount: String,
                       @SerializedName("phone_number")
                       val phoneNumber: String)
