/*
 * One transaction item of a bill: its metadata, its destination, and its inserted_at time as a raw
 * string.
 */
package com.gartara.buydata.data.entity

import com.google.gson.annotations.SerializedName

data class BillDetailsItem(
    @SerializedName("metadata")
    val metaData: ItemMetaData?,
    @SerializedName("destination")
    val destination: BillDestination?,
    @SerializedName("inserted_at")
    val date: String?
)
