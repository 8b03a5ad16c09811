package topup.api.model

import com.gartara.domain.entity.transaction.PendingTopUp
import com.google.gson.annotations.SerializedName as c_2

/**
 * Any non-empty "data" array means a top-up is pending. If data was never set, access throws.
 */
class TopUpAvailabilityResponse {
    @c_2("data")
    private lateinit var data: List<Any>

    fun toAvailability(): PendingTopUp {
        return PendingTopUp(data.isNotEmpty())
    }
}
