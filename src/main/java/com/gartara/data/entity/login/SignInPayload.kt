/*
 * Sign-in payload with the same "country_code" and "phone" fields as DeviceRequest, nested under
 * "signin".
 */
package com.gartara.data.entity.login

import com.google.gson.annotations.SerializedName

internal class SignInPayload(@SerializedName("country_code")
                             val countryCodeNumber: String,
                             @SerializedName("phone")
                             val phoneNumber: String)
