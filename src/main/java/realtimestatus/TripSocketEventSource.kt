/*
 * Turns events from a shared realtime websocket client into Rx streams for one trip. observeRide
 * emits rides parsed from reply and location events. observeUpdates emits Unit when the trip ends
 * or fails with certain error reasons. Each subscription registers its own listeners by event name
 * and removes them on disposal, so subscribers share one client without sharing listeners. connect
 * joins a live status room and requires the client to be the concrete socket manager type.
 */
package realtimestatus

import app.repository.RealTimeRepository
import app.realtime2.RealtimeEventListener
import com.gartara.data.repository.realtimestatus.data.AtlaxSocketManager as RealtimeSocketManager
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.gartara.data.entity.realtimestatus.RealtimeEvent
import com.gartara.data.entity.ride.response.AtlaxServiceResponseWrapper
import com.gartara.domain.entity.ride.Service
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import app.di.injection.RealtimeWebSocketClient
import logging.Logger2

class TripSocketEventSource(private val sharedTripSocketManager: RealtimeWebSocketClient) :
        RealTimeRepository {

    override fun clear(): Completable = Completable.fromAction { closeTripChannel() }

    private fun closeTripChannel() {
        sharedTripSocketManager.connect()
    }

    /**
     * Observable.create runs listenForRideUpdates once per subscriber, so two subscribers mean
     * four registered listeners.
     */
    override fun observeRide(): Observable<Service.Ride> =
        Observable.create(this::listenForRideUpdates)

    override fun observeState() = sharedTripSocketManager.observeState()

    /**
     * The cast throws ClassCastException if the injected client is any other implementation.
     */
    override fun connect(channelName: String, joinReference: String) {
        (sharedTripSocketManager as RealtimeSocketManager).joinLivestatusRoom(
            channelName,
            joinReference
        )
    }

    /**
     * Each subscription adds two listeners, which are removed when the subscription is disposed.
     */
    private fun listenForRideUpdates(emitter: ObservableEmitter<Service.Ride>) {
        sharedTripSocketManager.apply {
            // Replies carry the ride as JSON under a response member, so they are parsed here
            // rather than cast.
            val replyListener =
                object : RealtimeEventListener {
                    override fun onEvent(
                        message: RealtimeEvent,
                        eventType: String,
                        channelReference: String
                    ) {
                        // Only replies carrying a JsonElement payload are read; everything else is
                        // dropped.
                        if (message is RealtimeEvent.Message<*> && message.content is JsonElement)
                            // Any exception from reading, parsing or casting is swallowed, so a
                            // malformed reply is skipped and the stream stays open.
                            try {
                                // Writes the response member back to JSON text so Gson can bind it
                                // to the wrapper class.
                                val atlaxResponse = message.content.getAsJsonObject()
                                    .get("response")
                                    .toString()
                                val wrapper =
                                    Gson().fromJson(
                                        atlaxResponse,
                                        AtlaxServiceResponseWrapper::class.java
                                    )
                                // A non-Ride result fails this cast, and the catch below skips it.
                                emitter.onNext(wrapper.toDomain() as Service.Ride)
                            } catch (ignore: Exception) {
                            }
                    }
                }
            // Location events already carry a parsed wrapper, so no JSON handling is needed.
            val locationListener =
                object : RealtimeEventListener {
                    override fun onEvent(
                        message: RealtimeEvent,
                        eventType: String,
                        channelReference: String
                    ) {
                        // Content of any other type is ignored without error.
                        if (message is RealtimeEvent.Message<*>)
                            (message.content as? AtlaxServiceResponseWrapper)?.let {
                                // This cast sits outside any try block, so a non-Ride result
                                // throws ClassCastException out of onEvent.
                                emitter.onNext(it.toDomain() as Service.Ride)
                            }
                    }
                }
            // removeListener below is passed the same names and instances, so only this
            // subscription's listeners are detached.
            addListener("phx_reply", replyListener)
            addListener("customer_location_updated", locationListener)
            emitter.setCancellable {
                removeListener("phx_reply", replyListener)
                removeListener("customer_location_updated", locationListener)
            }
        }
    }

    /**
     * Emits Unit with no detail for each matching event and never completes on its own.
     */
    override fun observeUpdates(): Observable<Unit> = Observable.create(this::listenForTripErrors)

    private fun listenForTripErrors(emitter: ObservableEmitter<Unit>) {
        val errorListener =
            object : RealtimeEventListener {
                override fun onEvent(
                    message: RealtimeEvent,
                    eventType: String,
                    channelReference: String
                ) {
                    if (message is RealtimeEvent.Error) {
                        Logger2.writer.debug("Error caught1 $message")
                        // For example, reason "trip_ended" emits, while any other reason is only
                        // logged by the first debug line.
                        if (listOf("not_found", "trip_ended", "invalid_trip_id").contains(
                                message.content.response.reason
                            )
                        ) {
                            Logger2.writer.debug("Error caught2 $message")
                            emitter.onNext(Unit)
                        }
                    }
                }
            }
        val endListener =
            object : RealtimeEventListener {
                override fun onEvent(
                    message: RealtimeEvent,
                    eventType: String,
                    channelReference: String
                ) {
                    // Logs every event it receives, before the event-type check.
                    Logger2.writer.log("Error Caught3: $message")
                    // Checks the dispatched eventType, so an event of another name that reaches
                    // this listener is logged but not emitted.
                    if (eventType == "trip_ended") emitter.onNext(Unit)
                }
            }
        // Both listeners feed one emitter, so a trip that yields both an error with reason
        // "trip_ended" and a trip_ended event emits Unit twice.
        sharedTripSocketManager.addListener("error", errorListener)
        sharedTripSocketManager.addListener("trip_ended", endListener)
        emitter.setCancellable {
            sharedTripSocketManager.removeListener("error", errorListener)
            sharedTripSocketManager.removeListener("trip_ended", endListener)
        }
    }
}
