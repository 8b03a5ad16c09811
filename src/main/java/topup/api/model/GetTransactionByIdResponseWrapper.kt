/*
 * Turns a transaction-by-id response into a DepositStatusEvent. The status is matched to a
 * TransactionStatus without regard to case, and only SUCCESS gets display text.
 */
package topup.api.model

import legacy.DepositStatusEvent
import app.account2.TransactionStatus.EXPIRED
import app.account2.TransactionStatus.FAILED
import app.account2.TransactionStatus.PENDING
import app.account2.TransactionStatus.SUCCESS
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class GetTransactionByIdResponseWrapper(
        @SerializedName("data")
        var data: DataResponse,
) {
    data class DataResponse(
            @SerializedName("status")
            var status: String,

            @SerializedName("currency")
            var currency: String?,

            @SerializedName("amount")
            var amount: Double
    )

    fun toTransactionInfo(): DepositStatusEvent {
        /**
         * Worked example: status "Succeeded", currency "USD" and amount 12.9 give SUCCESS with the
         * text "USD 12", because toInt truncates. Any other status gets empty text.
         */
        return DepositStatusEvent(parseStatus(data.status), if (parseStatus(data.status) === SUCCESS) data.currency.plus(" ").plus(data.amount.toInt()) else "")
    }

    /**
     * An unknown status, including an empty one, falls through to FAILED.
     */
    private fun parseStatus(status: String) = when (status.lowercase(Locale.ROOT)) {
        "pending" -> PENDING
        "succeeded" -> SUCCESS
        "failed" -> FAILED
        "declined" -> FAILED
        "cancelled" -> FAILED
        "expired" -> EXPIRED
        "stale" -> EXPIRED
        else -> FAILED
    }
}
