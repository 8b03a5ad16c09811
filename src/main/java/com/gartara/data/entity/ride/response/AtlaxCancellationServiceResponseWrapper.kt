/*
 * Maps a cancellation reply, made of a trip and an optional action, to a domain Service. The
 * action's exhausted flag replaces the one in the trip's auto-rematch data, and then the adjusted
 * trip copy is converted.
 */
package com.gartara.data.entity.ride.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.ride.Service
import com.google.gson.annotations.SerializedName
import java.text.ParseException

data class AtlaxCancellationServiceResponseWrapper(
    @SerializedName("trip") val service: AtlaxServiceResponse,
    @SerializedName("action") val actionAction: CancellationAction?
) : ResponseObject<Service> {
    // Carries the cancellation's exhausted flag into the auto-rematch data before mapping.
    @Throws(ParseException::class)
    override fun toDomain(): Service = service.run {
        // If the trip has no auto-rematch data it stays null. If the action is null, exhausted
        // becomes null.
        val newRematchResponse = autoRematchResponse?.copy(exhausted = actionAction?.exhausted)
        val updatedResponse = copy(autoRematchResponse = newRematchResponse)

        updatedResponse.toDomain()
    }
}
