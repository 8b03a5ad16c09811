/*
 * Declares suspend operations to save and read the selected environment and the local environment
 * configurations, where both getters may return null.
 */
package configuration.local

import app.config2.Environment
import app.config2.EnvironmentsLocal

/**
 *  Data source interface to get/save environment config
 */
internal interface EnvironmentLocalDataSource {
    suspend fun saveSelectedEnvironmentType(environmentType: Environment)
    suspend fun saveLocalEnvironments(environmentsLocal: EnvironmentsLocal)
    suspend fun getSelectedEnvironmentType(): Environment?
    suspend fun getLocalEnvironments(): EnvironmentsLocal?
}
