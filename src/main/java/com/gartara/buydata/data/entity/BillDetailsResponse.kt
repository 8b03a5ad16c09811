package com.gartara.buydata.data.entity

import com.google.gson.annotations.SerializedName

data class BillDetailsResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("transaction_items")
    val items: List<BillDetailsItem>?
) {
    /**
     * Null if items is null or empty; with several items only the first is returned.
     */
    fun getDetails(): BillDetailsItem? {
        return items?.firstOrNull()
    }
}
