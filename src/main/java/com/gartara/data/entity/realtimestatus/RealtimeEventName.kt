/*
 * String constants naming realtime socket events, grouped by the protocol they belong to.
 */
package com.gartara.data.entity.realtimestatus

object RealtimeEventName {

    const val TRIP_UPDATED = "trip_updated"

    // Atlax
    const val ATLAX_RIDE_ARRIVED = "trip_driver_arrived"
    const val ATLAX_RIDE_ACCEPTED = "ping_accepted"
    const val ATLAX_RIDE_REJECTED = "ping_rejected"
    const val ATLAX_SEARCH_EXHAUSTED = "trip_request_exhausted"
    const val ATLAX_RIDE_TERMINATED = "trip_terminated"
    const val ATLAX_RIDE_CANCELLED = "trip_cancelled"
    const val ATLAX_RIDE_ABORTED = "trip_aborted"
    const val ATLAX_RIDE_STARTED = "trip_started"
    /**
     * Has the same value as ATLAX_RIDE_ENDED, so any string comparison that matches one also
     * matches the other.
     */
    const val ATLAX_CUSTOMER_LOCATION_ENDED = "trip_ended"
    const val ATLAX_RIDE_DRIVER_UPDATE = "location_shared"
    const val ATLAX_CUSTOMER_LOCATION_UPDATE = "customer_location_updated"
    const val ATLAX_RIDE_ENDED = "trip_ended"

    /**
     * These use a domain:event naming form, unlike the bare Atlax names above.
     */
    const val RIDE_DRIVER_UPDATE = "rides:driver_updated"
    const val RIDE_STATE_UPDATE = "rides:trip_updated"
    const val WALLET_TOP_UP_STATE_UPDATE = "wallets:top_up_notification_updated"
    const val WALLET_TOP_UP_TRANSACTION_UPDATED = "wallets:top_up_transaction_updated"

    // Phoenix
    const val PEER_REPLY = "phx_reply"
    /**
     * phx_join, phx_reply and heartbeat are Phoenix Channels control events, used for joining
     * topics, for replies and for keeping the socket alive.
     */
    const val JOIN_TOPIC = "phx_join"
    const val ACK_MESSAGE = "ack_message"
    const val NEW_MESSAGE = "new_message"
    const val HEARTBEAT = "heartbeat"
}
