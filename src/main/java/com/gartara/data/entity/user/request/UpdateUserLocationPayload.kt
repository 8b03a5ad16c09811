/*
 * Location payload carrying a nullable city and country under the keys city and country.
 */
package com.gartara.data.entity.user.request

import com.google.gson.annotations.SerializedName

data class UpdateUserLocationPayload(@SerializedName("city") val city: String?,
                                     @SerializedName("country") val country: String?)
