/*
 * One merchant read from JSON, with providers nested beneath it; isEnabled is a non-null Boolean,
 * unlike the other fields.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

data class MerchantResponse (
  @SerializedName("category") var category: String?,
  @SerializedName("name") var name: String?,
  @SerializedName("logo_url") var logoUrl: String?,
  @SerializedName("display_name") var displayName: String?,
  @SerializedName("is_enabled") var isEnabled: Boolean,
  @SerializedName("merchant_providers") var merchantProviders: List<ProvidersResponse>?
  )
