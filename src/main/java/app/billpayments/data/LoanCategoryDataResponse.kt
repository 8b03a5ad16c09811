/*
 * Gson response wrapping a nullable list of LoanMerchantResponse under "loans".
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

data class LoanCategoryDataResponse(
    @SerializedName("loans")
    var loans: List<LoanMerchantResponse>? = null
)
