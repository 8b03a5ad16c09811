/*
 * Gson model for a loan provider. The mapper uses id, provider and services, but not isEnabled.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

data class LoanProvidersResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("provider")
    val provider: String?,
    @SerializedName("services")
    val services: List<ProvidersServicesResponse>
)
