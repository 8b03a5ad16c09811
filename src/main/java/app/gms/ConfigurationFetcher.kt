package app.gms

import app.location4.GpsLocation
import app.location4.LocationRequest2
import kotlinx.coroutines.flow.Flow

/**
 * This interface provides a way to fetch a configuration.
 */
interface ConfigurationFetcher {
    /**
     * Fetches the result for the given [configuration].
     */
    fun fetchConfiguration(configuration: LocationRequest2): Flow<GpsLocation?>
}
