/*
 * Maps an SOS record that Gson reads from JSON to a domain value made of its id alone.
 */
package com.gartara.data.entity.sos.responses

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.sos.SavedSOSPayload
import com.gartara.domain.entity.base.ResponseObject

data class SOSResponse(@SerializedName("id")
                  val id: String,
                  @SerializedName("trip_id")
                  val tripId: String) : ResponseObject<String> {

    override fun toDomain() = id

    /**
     * Builds a new SavedSOSPayload on each read, with tripId passed first and id second.
     */
    val idAndTripId
        get() = SavedSOSPayload(tripId, id)
}
