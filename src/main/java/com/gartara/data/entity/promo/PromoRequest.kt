/*
 * Gson request body that pairs a voucher code with a city id.
 */
package com.gartara.data.entity.promo

import com.google.gson.annotations.SerializedName

class PromoRequest(
        @SerializedName("voucher") val voucher: String,
        @SerializedName("city_id") val cityId: Int
)
