/*
 * Gson model for a loan merchant. The mapper expands merchantProviders into one Merchant per
 * service. The metadata route sets the TransferType and decides whether the merchant is visible to
 * non-agents.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

data class LoanMerchantResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("logo_url")
    val logoUrl: String?,
    @SerializedName("display_name")
    val displayName: String?,
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("merchant_providers")
    val merchantProviders: List<LoanProvidersResponse>,
    @SerializedName("metadata")
    val metadataResponse: LoanMetadataResponse
)
