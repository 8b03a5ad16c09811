/*
 * Streams device locations from the platform LocationManager as a callback-backed flow. When
 * cached results are allowed, a last-known fix at most five whole minutes old is emitted first and
 * counted. Each listener callback then emits a fix and increments the same counter, closing the
 * channel once it reaches the update limit. Closing or cancelling the flow unregisters the
 * listener.
 */
package location3

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import app.gms.ConfigurationFetcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive
import app.location4.GpsLocation
import app.location4.LocationRequest2
import app.location4.toGpsLocation
import app.location4.numberOfUpdatesOrNull as toMaxUpdates
import app.location4.providerName as toProvider
import app.support2.hasAnyPermission
import java.util.concurrent.CancellationException

class AndroidLocationProvider(
    private val context: Context,
) : ConfigurationFetcher {

    @SuppressLint("MissingPermission")
    override fun fetchConfiguration(configuration: LocationRequest2): Flow<GpsLocation> = callbackFlow {
        if (!context.hasAnyPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)) {
            close(SecurityException("Insufficient permissions"))
        }
        var locationManager: LocationManager? = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var i = 0

        // A null limit means the counter never closes the channel, so updates continue until the
        // collector stops.
        val maxUpdates = configuration.natureOfUpdates.toMaxUpdates()

        if (configuration.allowCachedResults) {
            val lastKnownLocation = locationManager?.getLastKnownLocation(configuration.accuracy.toProvider())

            // Whole minutes are compared, so a fix 5 min 59 s old still counts as 5 and is
            // emitted.
            if (lastKnownLocation != null && lastKnownLocation.elapsedTimeInMinutes() <= 5) {
                offer(lastKnownLocation.toGpsLocation(true))
                i++
            }
            // With a limit of 1 and a fresh cached fix, i becomes 1 and the channel closes here.
            if (maxUpdates != null && i >= maxUpdates) {
                close()
            }
        }

        // Shares the counter i with the cached-fix step, so the cached fix counts toward the
        // limit.
        val callback: LocationListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                if (!isActive) close(CancellationException())
                offer(location.toGpsLocation())
                i++
                if (maxUpdates != null && i >= maxUpdates) {
                    close()
                }
            }
        }

        locationManager?.requestLocationUpdates(configuration.accuracy.toProvider(),
            configuration.intervalInMs,
            0f,
            callback)

        // Suspends until the channel closes; the block stops delivery to the listener.
        awaitClose {
            locationManager?.removeUpdates(callback)
            locationManager = null
        }
    }

}
