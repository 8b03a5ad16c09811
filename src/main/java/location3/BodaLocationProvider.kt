package location3

import app.gms.ConfigurationFetcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import app.location4.GpsLocation
import app.location4.LocationRequest2

/**
 * Implementation of [ConfigurationFetcher] that tries to use the main provider we supply
 * and falls back to the fallback provider in case an exception occurs.
 */
class BodaLocationProvider(
    private val mainProvider: ConfigurationFetcher,
    private val fallbackProvider: ConfigurationFetcher
) : ConfigurationFetcher {

    /**
     * Any exception from the main flow switches to the fallback, even one thrown after it has
     * already emitted. Values emitted before the failure are kept, so a collector may see values
     * from both providers.
     */
    override fun fetchConfiguration(configuration: LocationRequest2): Flow<GpsLocation?> {
        return mainProvider
            .fetchConfiguration(configuration)
            .catch {
                emitAll(fallbackProvider.fetchConfiguration(configuration))
            }
    }
}
