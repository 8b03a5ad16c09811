/*
 * One provider under a merchant, read from JSON, with its offered services listed beneath it.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

data class ProvidersResponse(
  @SerializedName("id") var id: String?,
  @SerializedName("is_enabled") var isEnabled: Boolean,
  @SerializedName("provider") var provider: String?,
  @SerializedName("services") var services: List<ProvidersServicesResponse>?
)
