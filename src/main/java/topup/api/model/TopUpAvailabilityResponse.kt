/*
 * Reports a pending top-up whenever the "data" array that Gson fills has at least one element,
 * whatever its contents.
 */
package topup.api.model

import com.gartara.domain.entity.transaction.PendingTopUp
import com.google.gson.annotations.SerializedName

class TopUpAvailabilityResponse {
    @SerializedName("data")
    private lateinit var data: List<Any>

    fun toAvailability(): PendingTopUp {
        return PendingTopUp(data.isNotEmpty())
    }
}
