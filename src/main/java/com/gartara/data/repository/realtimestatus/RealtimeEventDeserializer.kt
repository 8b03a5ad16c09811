/*
 * Gson deserializer that maps a realtime channel frame to a RealtimeEvent. The envelope is read
 * first with its payload left as a JsonElement, then the event name selects the payload type,
 * mostly through TypeToken subclasses so generic wrappers keep their type arguments. Trip
 * lifecycle events share one wrapper type, wallet top-up events share another, and unrecognised
 * names become Unknown. With a null context nothing is read and Unknown is returned.
 */
package com.gartara.data.repository.realtimestatus

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.gartara.data.entity.realtimestatus.RealtimeEvent
import com.gartara.data.entity.realtimestatus.RealtimeMessage
import com.gartara.data.entity.realtimestatus.RealtimeMessageWrapper
import com.gartara.data.entity.ride.response.AtlaxCancellationServiceResponseWrapper
import com.gartara.data.entity.ride.response.AtlaxServiceResponseWrapper
import com.gartara.data.entity.ride.response.DriverLocationResponse
import com.gartara.data.entity.ride.response.GartaRaLocationResponse
import com.gartara.data.entity.ride.response.ServiceResponse
import com.gartara.data.entity.ride.response.TripIdentifierWrapper
import com.gartara.data.entity.topup.response.TopUpNotificationResponse
import java.lang.reflect.Type
import logging.Logger2

class RealtimeEventDeserializer: JsonDeserializer<RealtimeEvent> {
    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext?): RealtimeEvent {
        return context?.run {
            // Unlike the Atlax deserializer, no error-status check happens here; the payload is
            // decoded only according to the event name.
            val realtimeMessage = deserialize<RealtimeMessage<JsonElement?>>(json, RealtimeMessageTypeToken().type)
            // let only gives the payload a name; it does not skip a null payload, which is passed
            // to Gson unchanged in each branch.
            realtimeMessage.payload.let { payload ->
                when (realtimeMessage.event) {
                    "rides:trip_updated" -> RealtimeEvent.Message(deserialize<RealtimeMessageWrapper<List<ServiceResponse>>>(payload, TripUpdatedTypeToken().type))
                    "trip_request_exhausted" -> RealtimeEvent.Message(deserialize<TripIdentifierWrapper>(payload, TripRequestExhaustedTypeToken().type))
                    "trip_driver_arrived", "ping_accepted", "ping_rejected", "trip_started", "trip_ended", "trip_terminated", "trip_aborted", "trip_updated" -> {
                        // Eight lifecycle event names decode to the same
                        // AtlaxServiceResponseWrapper, and the resulting Message does not record
                        // which name produced it.
                        RealtimeEvent.Message(deserialize<AtlaxServiceResponseWrapper>(payload, AtlaxServiceTypeToken().type))
                    }
                    "wallets:top_up_transaction_updated", "wallets:top_up_notification_updated" -> RealtimeEvent.Message(deserialize<RealtimeMessageWrapper<TopUpNotificationResponse>>(payload, TopUpNotificationTypeToken().type))
                    "customer_location_updated" -> RealtimeEvent.Message(deserialize<AtlaxServiceResponseWrapper>(payload, AtlaxServiceResponseWrapper::class.java))
                    "rides:driver_updated" -> RealtimeEvent.Message(deserialize<RealtimeMessageWrapper<List<GartaRaLocationResponse>>>(payload, DriverUpdatedTypeToken().type))
                    "phx_reply" -> RealtimeEvent.PeerAcknowledged(realtimeMessage.topic)
                    "trip_cancelled" -> RealtimeEvent.Message(deserialize<AtlaxCancellationServiceResponseWrapper>(payload, TripCancelledTypeToken().type))
                    "location_shared" -> {
                        // Only location_shared payloads are logged, as raw JSON before decoding.
                        Logger2.log("Got message as $payload")
                        RealtimeEvent.Message(deserialize<DriverLocationResponse>(payload, LocationSharedTypeToken().type))
                    }
                    else -> RealtimeEvent.Unknown
                }
            }

        } ?: RealtimeEvent.Unknown
    }
}
