/*
 * Holds a user's payment preferences. defaultCard is null when this is built in Kotlin without
 * passing it.
 */
package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName

data class PreferencesResponse(
    @SerializedName("default_payment_method")
    val defaultPaymentMethod: String?,
    @SerializedName("default_card")
    val defaultCard: DefaultDpoCardResponse? = null
)
