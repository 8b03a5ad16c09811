/*
 * Gson root object of the loan merchants response.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

data class LoanMerchantsDataResponse(
    @SerializedName("data")
    val data: LoanCategoryDataResponse
)
