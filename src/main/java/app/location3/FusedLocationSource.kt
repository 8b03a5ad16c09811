/*
 * Turns fused-location updates into an RxJava Observable of GpsLocation. Each call to
 * observeGpsLocation builds its own PublishSubject, a LocationUpdateCallback that feeds it, and a
 * LocationRequest. On subscription, the last known location is fetched and periodic updates are
 * registered on the main looper; termination or cancellation unregisters the callback. The
 * callback filters mock locations, and the first one turns into a FakeLocation error that ends the
 * stream. A PublishSubject does not replay, so a subscriber only sees values pushed after its
 * subscribe hook ran.
 */
package app.location3

import android.annotation.SuppressLint
import android.content.res.Resources
import android.location.Location
import android.os.Build
import android.os.Looper
import app.location.LocationPriority
import app.repository.GpsRepository
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.gartara.domain.entity.android.GpsLocation
import com.gartara.domain.entity.base.Failure
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import app.R.string as StringResources
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.tasks.Task

/**
 * The client and resources are read by the companion helpers through this instance, so each stream
 * uses the client it was built with.
 */
class FusedLocationSource(private val fusedLocationProviderClient: FusedLocationProviderClient, private val resources: Resources) : GpsRepository {

    /**
     * Update interval in milliseconds; the fastest interval derived from it below is 500 / 2 = 250
     * ms.
     */
    private val interval = 500L

    @SuppressLint("MissingPermission")
    override fun observeGpsLocation(priority: LocationPriority): Observable<GpsLocation> {
        // Every call creates a fresh subject and callback, so separate calls never share a stream
        // or a registration.
        return PublishSubject.create<GpsLocation>().let { subject ->
            val callback: LocationCallback = LocationUpdateCallback(subject, this)
            val locationRequest = LocationRequest.create().apply {
                // 100, 102 and 104 are LocationRequest's PRIORITY_HIGH_ACCURACY,
                // PRIORITY_BALANCED_POWER_ACCURACY and PRIORITY_LOW_POWER, so BLOCK maps to
                // balanced power.
                setPriority(
                        when (priority) {
                            LocationPriority.HIGH -> 100
                            LocationPriority.BLOCK -> 102
                            LocationPriority.LOW -> 104
                        }
                )
                setInterval(this@FusedLocationSource.interval)
                // getInterval() reads back the 500 set just above, so this must follow
                // setInterval.
                setFastestInterval(getInterval() / 2)
                // Updates closer than 2 metres to the previous one are not delivered.
                setSmallestDisplacement(2f)
            }
            // Updates start only on subscribe and are removed on cancel or termination, so nothing is registered
            // while no one listens. With MISSING, no buffering or dropping is added when emissions
            // outpace the consumer.
            subject
                    .toFlowable(BackpressureStrategy.MISSING)
                    .doOnSubscribe { requestLocationUpdates(locationRequest, callback, subject) }
                    .doFinally { removeUpdates(this, callback) }
                    .toObservable()
        }
    }

    

    companion object {

        /**
         * Receives batches from the fused client on the main looper and pushes each location into
         * the stream's subject.
         */
        private class LocationUpdateCallback(
                private val subject: PublishSubject<GpsLocation>,
                private val source: FusedLocationSource
        ) : LocationCallback() {

            /**
             * A batch can hold several locations, handled in order; any that arrive after the
             * subject has errored are ignored by the subject.
             */
            override fun onLocationResult(locationResult: LocationResult) {
                locationResult.locations
                        .asSequence()
                        .forEach { location ->

                            val isMockLocation: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                // isMock exists from API 31 (S); older devices use the deprecated
                                // isFromMockProvider.
                                location.isMock
                            } else {
                                @Suppress("DEPRECATION")
                                location.isFromMockProvider
                            }
                            // Mock locations are only accepted in debug and debuggablealpha builds
                            if ("release" != "debug" && "release" != "debuggablealpha" && isMockLocation) {
                                // A second onError on a terminated PublishSubject would go to
                                // RxJavaPlugins' global handler, so only the first mock location
                                // in a stream raises the error.
                                if (!subject.hasThrowable()) {
                                    // This error ends the stream, which fires doFinally and
                                    // removes the location updates.
                                    subject.onError(Failure.FakeLocation(getResources(source).getString(StringResources.fakeLocationError) ))
                                }
                            } else {
                                // Periodic updates are marked isLastKnownLocation = false, while the last
                                // known location is marked true.
                                subject.onNext(GpsLocation(
                                        latitude = location.latitude,
                                        longitude = location.longitude,
                                        isLastKnownLocation = false,
                                        accuracy = location.accuracy
                                ))
                            }
                        }
            }
        }

        private fun getResources(source: FusedLocationSource) = source.resources

        /**
         * The returned Task is not observed by the caller in doFinally.
         */
        private fun removeUpdates(
                source: FusedLocationSource,
                callback: LocationCallback
        ): Task<Void> = source.fusedLocationProviderClient.removeLocationUpdates(callback)

        /**
         * Emits the last known location first, then starts the periodic location updates.
         */
        private fun FusedLocationSource.requestLocationUpdates(
                locationRequest: LocationRequest,
                callback: LocationCallback,
                subject: PublishSubject<GpsLocation>
        ) {
            // Both requests run asynchronously and nothing waits for the last-location task before
            // updates are registered.
            fusedLocationProviderClient.lastLocation
                    .addOnSuccessListener { location -> emitLocation(subject, location) }
            // Passing the main looper means onLocationResult, and so the subject's onNext, run on
            // the main thread.
            fusedLocationProviderClient.requestLocationUpdates(
                    locationRequest, callback, Looper.getMainLooper())
        }

        /**
         * The last known location can be null; it is only pushed to the subject when present.
         */
        private fun emitLocation(subject: PublishSubject<GpsLocation>, location: Location?) {
            // it and location are the same object here, so accuracy comes from the same fix as the
            // coordinates.
            location?.let {
                subject.onNext(
                        GpsLocation(
                                latitude = it.latitude,
                                longitude = it.longitude,
                                isLastKnownLocation = true,
                                accuracy = location.accuracy
                        )
                )
            }
        }
    }
}
