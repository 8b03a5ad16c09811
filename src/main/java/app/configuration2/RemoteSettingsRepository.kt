package app.configuration2

import app.config2.SbEnvironment
import app.di.injection.BaseRemoteDataSource
import com.gartara.data.repository.configuration.data.ConfigurationApi
import com.gartara.domain.entity.configuration.Settings
import io.reactivex.Single
import java.net.URI

class RemoteSettingsRepository(private val configurationApi: ConfigurationApi) : BaseRemoteDataSource() {

    /**
     * The settings live under /settings/ on the host of the selected environment's base address;
     * for example country ug and city kampala give /settings/ug/kampala/android/passenger/settings.json.
     */
    private fun buildSettingsUrl(country: String, city: String, environment: SbEnvironment): String {
        return URI(environment.baseUrl).resolve("/settings/$country/$city/android/passenger/settings.json").toString()
    }

    fun getSettings(country: String, city: String, environment: SbEnvironment): Single<Settings> {
        return modifySingle(configurationApi.getSettings(buildSettingsUrl(country, city, environment)))
    }

}
