/*
 * Gson model of one recent bill entry, of which toRecentBill keeps only part.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Because createdAt is a java.util.Date, the Gson instance's date handling must match the
 * created_at format or parsing fails; amount and id are non-null Ints, while balance is a Double.
 */
data class RecentBillResponse(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("balance")
    val balance: Double,
    @SerializedName("created_at")
    val createdAt: Date?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("customer_id")
    val customerId: String?,
    @SerializedName("display_name")
    val displayName: String?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("reason")
    val reason: String?,
    @SerializedName("source")
    val source: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("transaction_type")
    val transactionType: String?
)
