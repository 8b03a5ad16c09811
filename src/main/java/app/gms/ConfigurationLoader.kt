/*
 * Maps a LocationRequest2 to a Flow of GpsLocation values, which may be null.
 */
package app.gms

import app.location4.GpsLocation
import app.location4.LocationRequest2
import kotlinx.coroutines.flow.Flow

interface ConfigurationLoader {
    fun loadConfiguration(configuration: LocationRequest2): Flow<GpsLocation?>
}
