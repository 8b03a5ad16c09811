/*
 * One service a provider offers, read from JSON; amount arrives as text rather than a number, and
 * is_prepaid fills isPrePaid.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

data class ProvidersServicesResponse(
  @SerializedName("id") var id: String?,
  @SerializedName("amount") var amount: String?,
  @SerializedName("name") var name: String?,
  @SerializedName("display_name") var displayName: String?,
  @SerializedName("is_prepaid") var isPrePaid: Boolean,
  @SerializedName("logo_url") var logoUrl: String?
)
