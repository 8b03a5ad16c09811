/*
 * Top-level merchants reply, whose data object holds the category lists.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

data class MerchantsDataResponse  (
  @SerializedName("data")
  var data: CategoryDataResponse?,
)
