package local

import app.datastore.PreferenceStore
import kotlinx.coroutines.flow.Flow

/**
 * Keeps the flow's config in its preference store; the top-up flag is off until stored.
 */
class ConfigLocalDataSourceImpl(
    private val preferenceStore: PreferenceStore
) : ConfigLocalDataSource {

    override fun topUpEnabled(): Flow<Boolean> {
        return preferenceStore.getBoolean(KEY_TOP_UP_ENABLED)
    }

    override suspend fun fetchConfig() {
        // The config is only ever local: nothing to fetch beyond what the store holds.
    }

    private companion object {
        const val KEY_TOP_UP_ENABLED = "top_up_enabled"
    }
}
