/*
 * Gson model of per-item metadata: display name, bill details, original BillAmount, payment fee
 * and legacy transaction id. Every field is nullable, defaults to null and maps to a snake_case
 * JSON key.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName
import app.billpayments.data.BillAmount

data class ItemMetaData(
    @SerializedName("display_name")
    var displayName: String? = null,

    @SerializedName("bill_details")
    var billDetails: String? = null,

    @SerializedName("original_amount")
    var originalAmount: BillAmount? = null,

    @SerializedName("payment_fee")
    var paymentFee: Double? = null,

    @SerializedName("legacy_transaction_id")
    var legacyTransactionId: String? = null
)
