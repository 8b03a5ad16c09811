/*
 * Persists environment settings as strings in a PreferenceStore: the selected environment by its
 * name, and the local environments as Gson JSON. Each read takes only the first value of the
 * store's string flow, so it returns a one-time snapshot rather than following later changes.
 */
package configuration.local

import app.config2.Environment
import app.config2.EnvironmentsLocal
import app.config2.parseEnvironmentType
import app.datastore.PreferenceStore
import com.google.gson.Gson
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 *  Implementation of [EnvironmentLocalDataSource] using [PreferenceStore] for local storage
 *  and Gson to serialize it
 */
internal class EnvironmentLocalDataSourceImpl(private val dataStoreManager: PreferenceStore) :
    EnvironmentLocalDataSource {

    companion object {
        private const val CURRENT_ENVIRONMENT_TYPE_KEY = "CURRENT_ENVIRONMENT_TYPE_KEY"
        private const val APP_LOCAL_ENVIRONMENTS = "APP_LOCAL_ENVIRONMENTS"
    }

    override suspend fun saveSelectedEnvironmentType(environmentType: Environment) {
        dataStoreManager.saveString(CURRENT_ENVIRONMENT_TYPE_KEY, environmentType.name)
    }

    override suspend fun saveLocalEnvironments(environmentsLocal: EnvironmentsLocal) {
        dataStoreManager.saveString(APP_LOCAL_ENVIRONMENTS, Gson().toJson(environmentsLocal))
    }

    override suspend fun getSelectedEnvironmentType(): Environment? {
        // The stored name is parsed back with parseEnvironmentType, and the safe call gives null
        // when the emitted string is null.
        return dataStoreManager.getString(CURRENT_ENVIRONMENT_TYPE_KEY)
            .first()
            ?.parseEnvironmentType()
    }

    override suspend fun getLocalEnvironments(): EnvironmentsLocal? {
        return dataStoreManager.getString(APP_LOCAL_ENVIRONMENTS)
            .map {
                // The catch below also covers a Gson parse failure here, so unreadable stored JSON
                // or a failing store reads as null.
                Gson().fromJson(it, EnvironmentsLocal::class.java)
            }
            .catch { emit(null) }
            .first()
    }
}
