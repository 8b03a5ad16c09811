/*
 * Manages environment settings, combining a local store with a remote configuration source. The
 * selected environment type is only saved and read locally. loadBaseUrls chooses between remote
 * and cached environments based on the role, persists the result, and returns it as
 * SbEnvironments.
 */
package loans

import app.config.inject.ConfigurationRemoteDataSource
import app.config2.Environment
import app.config2.EnvironmentResponse
import app.config2.SbEnvironments
import app.config2.UserRole
import app.config2.buildUrlConfigs
import app.config2.toEnvironmentSet
import app.environment.EnvironmentRepository
import configuration.local.EnvironmentLocalDataSource

internal class ConfigRepositoryImpl(
    private val configurationRemoteDataSource: ConfigurationRemoteDataSource,
    private val localDataSource: EnvironmentLocalDataSource
) : EnvironmentRepository {
    /**
     * Only stores the chosen type; no configuration is fetched here.
     */
    override suspend fun loadEnvironmentConfig(environmentType: Environment) {
        localDataSource.saveSelectedEnvironmentType(environmentType)
    }

    override suspend fun loadBaseUrls(baseUrlsSource: UserRole): SbEnvironments {
        // With nothing cached, an empty EnvironmentResponse built with timestamp 0 serves as the
        // default.
        var environments = localDataSource.getLocalEnvironments() ?: EnvironmentResponse().buildUrlConfigs(0L)
        
        // PASSENGER and DRIVER try the remote source and stamp a result with the current time; a
        // null result keeps the cached or default value. LOCAL never uses the network.
        environments = when (baseUrlsSource) {
            UserRole.PASSENGER -> {
                configurationRemoteDataSource.fetchPassengerEnvironments()?.buildUrlConfigs(System.currentTimeMillis()) ?: environments
            }
            UserRole.DRIVER -> {
                configurationRemoteDataSource.fetchDriverEnvironments()?.buildUrlConfigs(System.currentTimeMillis()) ?: environments
            }
            UserRole.LOCAL -> environments
        }

        
        // The result is saved even when it is unchanged, so on a first run with no remote data the
        // default built with timestamp 0 is persisted.
        localDataSource.saveLocalEnvironments(environments)
        return environments.toEnvironmentSet()

    }

    override suspend fun getEnvironmentType(): Environment? {
        return localDataSource.getSelectedEnvironmentType()
    }

}
