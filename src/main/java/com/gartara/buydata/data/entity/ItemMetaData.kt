/*
 * Item metadata as Gson maps it: display name, original amount as a BillAmount, numeric payment
 * fee and bill details text.
 */
package com.gartara.buydata.data.entity

import com.google.gson.annotations.SerializedName

data class ItemMetaData(
    @SerializedName("display_name") val displayName: String?,
    @SerializedName("original_amount") val originalAmount: BillAmount?,
    @SerializedName("payment_fee") val paymentFee: Double?,
    @SerializedName("bill_details") val billDetails: String?
)
