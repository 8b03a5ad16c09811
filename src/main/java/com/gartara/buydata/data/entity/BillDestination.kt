/*
 * Gson model whose JSON key bill holds the destination details.
 */
package com.gartara.buydata.data.entity

import com.google.gson.annotations.SerializedName

data class BillDestination(
    @SerializedName("bill")
    val details: DestinationDetails?
)
