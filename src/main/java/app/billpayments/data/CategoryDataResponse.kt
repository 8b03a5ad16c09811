/*
 * Groups merchant lists by category; the JSON key taxes fills tax, and absent categories stay
 * null.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

data class CategoryDataResponse(
  @SerializedName("electricity") var electricity: List<MerchantResponse>?,
  @SerializedName("water") var water: List<MerchantResponse>?,
  @SerializedName("tv") var tv: List<MerchantResponse>?,
  @SerializedName("taxes") var tax: List<MerchantResponse>?
)

{}
