/*
 * Request body with phone numbers to filter; userType defaults to "passenger" when callers omit
 * it.
 */
package com.gartara.data.entity.share.request

import com.google.gson.annotations.SerializedName

class ContactFilterRequest(@SerializedName("phone_numbers") val phoneNumbers: List<String>?,
                           @SerializedName("user_type") val userType: String? = "passenger")
