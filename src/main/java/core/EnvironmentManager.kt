/*
 * Works out which backend environment applies and maps it to a settings host. It uses the
 * environment type stored in the repository, or falls back to the production environment from the
 * LOCAL base URLs. create must run first, because it injects the repository that every lookup
 * reads.
 */
package core

import app.config2.Environment
import app.config2.UserRole
import app.di3.EnvironmentManagerComponent
import app.di3.EnvironmentManagerDependencies
import app.di3.FeatureComponent

object EnvironmentManager : ManagerHolder() {

    private lateinit var component: EnvironmentManagerComponent

    suspend fun getAWSUrlByEnv(): String {
        val sbEnvironment = getEnvironmentBySelectedOrByBuildType()
        // Staging and Preview share the staging host, and only Production maps to the production
        // host.
        return when (sbEnvironment.environmentType) {
            Environment.Staging, Environment.Preview -> {
                "https://settings-staging.example"
            }
            Environment.Production -> {
                "https://settings.example"
            }
        }
    }

    suspend fun getEnvironmentByBuildType() =
        getBaseUrls(UserRole.LOCAL).productionEnvironment


    /**
     * When no type is stored (null), this falls back to the build-type default.
     */
    suspend fun getEnvironmentBySelectedOrByBuildType() =
        environmentSource.getEnvironmentType()?.let {
            getEnvironmentByType(it)
        } ?: getEnvironmentByBuildType()


    suspend fun getEnvironmentByType(environmentType: Environment) =
        getBaseUrls(UserRole.LOCAL).getEnvironment(environmentType)


    suspend fun getBaseUrls(baseUrlsSource: UserRole) =
        environmentSource.loadBaseUrls(baseUrlsSource)

    fun create(environmentManagerDependencies: EnvironmentManagerDependencies): EnvironmentManager {
        component = FeatureComponent
            .builder()
            .setDependencies(environmentManagerDependencies)
            .build()
        // Sets environmentSource, the field read by every suspend function here.
        component.injectEnvironmentManager(this)
        return this
    }

    suspend fun setEnvironment(environmentType: Environment) {
        environmentSource.loadEnvironmentConfig(environmentType)
    }

}
