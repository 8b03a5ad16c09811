/*
 * Gson deserializer that turns an Atlax websocket frame into a RealtimeEvent in two passes. It
 * first reads the envelope with the payload left as a raw JsonElement, then checks that payload
 * for an error status, and only if there is none picks a concrete payload type from the event
 * name. A null context yields Unknown without reading the JSON.
 */
package com.gartara.data.repository.realtimestatus

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.gartara.data.entity.realtimestatus.RealtimeEvent
import com.gartara.data.entity.realtimestatus.RealtimeMessageAtlax
import com.gartara.data.entity.ride.response.AtlaxServiceResponseWrapper
import com.gartara.data.entity.ride.response.AtlaxWebSocketErrorResponseWrapper
import com.gartara.data.entity.ride.response.AtlaxWebSocketErrorResponseWrapper.AtlaxWebSocketErrorResponse
import com.gartara.domain.entity.messaging.ChatACK
import com.gartara.domain.entity.messaging.ChatMessage
import java.lang.reflect.Type

class RealtimeEventAtlaxDeserializer: JsonDeserializer<RealtimeEvent> {

    /**
     * True only when the object has a status field whose string value is exactly error; asString
     * throws if status holds an object or array.
     */
    private fun isErrorPayload(it: JsonObject): Boolean {
        return it.has("status") && it.get("status").asString == "error"
    }

    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext?): RealtimeEvent {
        return context?.run {
            // asJsonObject in the next step throws when the payload is an array or a primitive, so
            // only object payloads reach the error check.
            val deserializedEvent = deserialize<RealtimeMessageAtlax<JsonElement>>(json, RealtimeMessageAtlaxTypeToken().type)
            // A missing payload is not an error payload; the event is still dispatched below
            val isError = deserializedEvent?.payload?.asJsonObject?.let { isErrorPayload(it) } ?: false
            if (isError) {
                // An error payload is decoded into AtlaxWebSocketErrorResponseWrapper whatever the
                // event name, so an error status takes precedence over every event branch below.
                RealtimeEvent.Error(deserialize(deserializedEvent.payload, AtlaxWebSocketErrorResponseWrapper::class.java))
            } else {
                // A null envelope falls to the else branch and gives Unknown; phx_reply keeps only
                // the topic, and trip_ended becomes an Error wrapping a locally built response
                // holding trip_ended and error, without reading its payload.
                when (deserializedEvent?.event) {
                    "phx_reply" -> RealtimeEvent.PeerAcknowledged(deserializedEvent.topic)
                    "ack_message" -> RealtimeEvent.Message(deserialize<ChatACK>(deserializedEvent.payload, ChatACK::class.java))
                    "new_message" -> RealtimeEvent.Message(deserialize<ChatMessage>(deserializedEvent.payload, ChatMessage::class.java))
                    "customer_location_updated" -> RealtimeEvent.Message(deserialize<AtlaxServiceResponseWrapper>(deserializedEvent.payload, AtlaxServiceResponseWrapper::class.java))
                    "trip_ended" -> RealtimeEvent.Error(AtlaxWebSocketErrorResponseWrapper(AtlaxWebSocketErrorResponse("trip_ended"), "error"))
                    else -> RealtimeEvent.Unknown
                }
            }
        } ?: RealtimeEvent.Unknown
    }
}
