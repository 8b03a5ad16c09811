/*
 * Device block of the account request, serialized as separate "country_code" and "phone" string
 * fields.
 */
package com.gartara.data.entity.login

import com.google.gson.annotations.SerializedName

internal class DeviceRequest(@SerializedName("country_code")
                             val countryCodeNumber: String,
                             @SerializedName("phone")
                             val phoneNumber: String)
