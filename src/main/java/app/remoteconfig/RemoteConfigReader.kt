/*
 * Sets up the shared Firebase Remote Config instance and reads typed keys from it.
 */
package app.remoteconfig

import android.content.res.Resources
import app.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigReader(resources: Resources) {

    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Both setup calls are async; until fetched values are activated, reads return the XML
     * defaults.
     */
    init {
        with(remoteConfig) {
            setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setFetchInterval(resources.getInteger(R.integer.remote_config_fetch_interval))
                    .build()
            )
            setDefaultsAsync(R.xml.remote_config_defaults)
        }
    }

    fun <T> readValue(key: RemoteConfigKey<T>) = key.read(remoteConfig)

    fun fetchAndRun(action: () -> Unit) {
        remoteConfig
            .fetchAndActivate()
            .addOnCompleteListener {
                // Runs on completion whether the fetch succeeded or failed, so action may see
                // defaults.
                action()
            }
    }

}
