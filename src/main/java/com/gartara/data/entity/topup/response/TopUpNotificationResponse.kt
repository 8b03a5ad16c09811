/*
 * Converts a top-up status reply into a domain TopUpNotification. It maps the status text to a
 * TopUpState and replaces a missing message with an empty string.
 */
package com.gartara.data.entity.topup.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.topup.TopUpNotification
import com.gartara.domain.entity.topup.TopUpState
import java.util.Locale

private const val CREATED = "CREATED"

class TopUpNotificationResponse(@SerializedName("status")
                                val status: String,
                                @SerializedName("message")
                                val message: String?) : ResponseObject<TopUpNotification> {

    override fun toDomain(): TopUpNotification {
        return TopUpNotification(correctStatus, message ?: "")
    }

    /**
     * A status of "created", in any letter case, maps to ENABLED. Any other value must match a
     * TopUpState name once upper-cased, or valueOf throws IllegalArgumentException.
     */
    private val correctStatus: TopUpState
        get() = if (status.toUpperCase() == CREATED) TopUpState.ENABLED
        else TopUpState.valueOf(status.uppercase(Locale.ROOT))
}
