/*
 * Outer Gson envelope holding the created bill under data, which toCreateBill requires to be
 * non-null.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

data class CreateBillResponseWrapper(
    @SerializedName("data")
    val data: CreateBillResponse?
)
