/*
 * Streams locations from the Play services fused client as a flow, after checking location
 * permissions and asking the injected provider whether GMS is usable. A recent cached location may
 * be emitted first. If one is, the requested number of updates is lowered by one so the total
 * matches the configured count. Live updates are requested on the main looper, and a failed
 * request closes the flow with that exception. Closing or cancelling the flow removes the callback
 * from the client.
 */
package location3

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import core.CoreManager
import app.gms.ConfigurationFetcher
import app.gms.GmsAvailabilityProvider
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import app.location4.GpsLocation
import app.location4.LocationRequest2
import app.location4.toGpsLocation
import app.location4.numberOfUpdatesOrNull as toMaxUpdates
import app.location4.displayCode as toPriority
import app.support2.hasAnyPermission
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FusedLocationProvider(
    private val context: Context,
    private val gmsHandler: GmsAvailabilityProvider
) : ConfigurationFetcher {

    @SuppressLint("MissingPermission")
    override fun fetchConfiguration(configuration: LocationRequest2): Flow<GpsLocation> = callbackFlow {
        if (!context.hasAnyPermission(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            close(SecurityException("Insufficient permissions"))
        }

        // A non-eligible result closes the channel with its status code wrapped in a
        // GooglePlayServicesNotAvailableException.
        val gmsAvailability = gmsHandler.getAvailability()
        if (!gmsAvailability.isEligibleForGMS) {
            // GMS isn't available for whatever reason
            close(GooglePlayServicesNotAvailableException(gmsAvailability.statusCode))
        }

        val fusedLocationProvider = LocationServices.getFusedLocationProviderClient(context)
        var sentInitialResult = false

        if (configuration.allowCachedResults) {
            try {
                // Null means the client had no cached location, and nothing is emitted.
                fusedLocationProvider.awaitLastLocation()?.let {

                    if (it.elapsedTimeInMinutes() <= 5) {
                        // this is a recent location, we can return it
                        offer(it.toGpsLocation(true))
                        sentInitialResult = true
                    }
                }
            } catch (e: Exception) {
                // A failed cache lookup is only logged, and the flow goes on to request live
                // updates.
                CoreManager.ErrorLogger.logError(throwable = e)
            }
        }

        var maxUpdates = configuration.natureOfUpdates.toMaxUpdates()
        // For example, a limit of 3 with a fresh cached fix becomes 2, and a limit of 1 becomes 0,
        // which closes the flow below without requesting updates.
        if (maxUpdates != null && sentInitialResult == true) {
            // send 1 less update than configured
            maxUpdates--
        }

        val callback = object : LocationCallback() {
            private var receivedUpdates = 0
            override fun onLocationResult(locationResult: LocationResult) {
                if (!isActive) close(CancellationException())
                // One result can hold several locations: each is emitted, but the whole batch
                // counts as a single update.
                locationResult?.locations?.forEachIndexed { _, location ->
                    offer(location.toGpsLocation())
                }
                // receivedUpdates counts callbacks, not locations, against the reduced maxUpdates.
                receivedUpdates++
                maxUpdates?.let { if (receivedUpdates >= it) close() }
            }
        }

        if (maxUpdates == 0) {
            // nothing more to do
            close()
        } else {
            // more locations wanted
            val locationRequest = LocationRequest.create()
            locationRequest.priority = configuration.accuracy.toPriority()
            locationRequest.interval = configuration.intervalInMs
            // Setting the fastest interval equal to the interval keeps the client from delivering
            // faster than requested.
            locationRequest.fastestInterval = configuration.intervalInMs
            maxUpdates?.let {
                // The same reduced count is passed to the client, which can then stop sending on
                // its side as well.
                locationRequest.numUpdates = it
            }
            // Callbacks run on the main thread because the main looper is passed here.
            fusedLocationProvider
                .requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
                .addOnFailureListener { exception ->
                    close(exception)
                }
        }

        awaitClose {
            fusedLocationProvider.removeLocationUpdates(callback)
        }
    }

    /**
     * Fetches the last known location in the device's cache
     */
    private suspend fun FusedLocationProviderClient.awaitLastLocation(): Location? =
        suspendCancellableCoroutine { cont ->
            this.lastLocation
                .addOnSuccessListener {
                    // The task's result may be null, which the caller treats as no cached
                    // location.
                    cont.resume(it)
                }
                .addOnFailureListener {
                    // The exception is rethrown at the suspension point and caught by the try
                    // block in fetchConfiguration.
                    cont.resumeWithException(it)
                }
        }

}
