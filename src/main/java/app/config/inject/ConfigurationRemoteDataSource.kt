/*
 * Fetches driver and passenger environment configuration, taking the first element the config
 * service returns and turning any failure, including an empty result, into null while still
 * letting coroutine cancellation through.
 */
package app.config.inject

import app.config2.EnvironmentResponse
import kotlin.coroutines.cancellation.CancellationException
import com.gartara.android_core.configuration.data.remote.ConfigService

class ConfigurationRemoteDataSource(
    private val configService: ConfigService
) {
    suspend fun fetchDriverEnvironments(): EnvironmentResponse? {
        return try {
            configService.getDriverEnvironments().first()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    suspend fun fetchPassengerEnvironments(): EnvironmentResponse? {
        return try {
            configService.getPassengerEnvironments().first()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }
}
