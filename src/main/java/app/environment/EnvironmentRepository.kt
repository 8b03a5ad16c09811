package app.environment

import app.config2.SbEnvironments as BaseUrls
import app.config2.Environment
import app.config2.UserRole

/**
 * Contract for the active environment, its configuration and its API endpoints. Implementations
 * decide where each value is loaded from.
 */
interface EnvironmentRepository {
    /**
     * Load env/app configuration settings for the given [Environment].
     */
    suspend fun loadEnvironmentConfig(environmentType: Environment)

    /**
     * Load api endpoints from the given source.
     */
    suspend fun loadBaseUrls(baseUrlsSource: UserRole): BaseUrls

    /**
     * Get current [Environment]
     */
    suspend fun getEnvironmentType(): Environment?
}
