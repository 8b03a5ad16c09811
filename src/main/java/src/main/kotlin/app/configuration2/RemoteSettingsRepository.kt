package app.configuration2

import app.config2.Environment
import app.di.injection.BaseRemoteDataSource
import com.gartara.data.repository.configuration.data.ConfigurationApi
import com.gartara.domain.entity.configuration.Settings
import io.reactivex.Single

class RemoteSettingsRepository(private val configurationApi: ConfigurationApi) : BaseRemoteDataSource() {

    companion object {
        private const val stagingUrl = "https://settings-staging.example"
        private const val productionUrl = "https://settings-production.example"
    }

    /**
     * Preview shares the staging host; for example country ug and city kampala in Production gives
     * the production host plus /ug/kampala/android/passenger/settings.json.
     */
    private fun buildSettingsUrl(country: String, city: String, environmentType: Environment): String {
        return when (environmentType) {
            Environment.Staging, Environment.Preview ->
                "$stagingUrl/$country/$city/android/passenger/settings.json"
            Environment.Production ->
                "$productionUrl/$country/$city/android/passenger/settings.json"
        }
    }

    fun getSettings(country: String, city: String, environmentType: Environment): Single<Settings> {
        return configurationApi.getSettings(buildSettingsUrl(country, city, environmentType)).modifySingle()
    }

}
