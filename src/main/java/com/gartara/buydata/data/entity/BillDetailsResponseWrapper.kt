/*
 * Gson envelope that reads a bill details response from the JSON data key.
 */
package com.gartara.buydata.data.entity

import com.google.gson.annotations.SerializedName

data class BillDetailsResponseWrapper(
    @SerializedName("data")
    val response: BillDetailsResponse?
)
