/*
 * Adapts a ConfigurationFetcher to the ConfigurationLoader interface by forwarding each request
 * unchanged and returning the fetcher's flow.
 */
package location3

import app.gms.ConfigurationFetcher
import app.gms.ConfigurationLoader
import kotlinx.coroutines.flow.Flow
import app.location4.GpsLocation
import app.location4.LocationRequest2

class ProviderDelegate(
    private val provider: ConfigurationFetcher
): ConfigurationLoader {

    override fun loadConfiguration(configuration: LocationRequest2): Flow<GpsLocation?> {
        return provider.fetchConfiguration(configuration)
    }
}
