/*
 * Reads and writes one boolean preference under a single shared key; the getter suspends until the
 * store's flow emits its first value.
 */
package app.priremex.settings

import app.datastore.PreferenceStore
import kotlinx.coroutines.flow.first

class PrireMexStateStore(
    private val dataStoreManager: PreferenceStore,
) {
    suspend fun getPrireMexEnabled(): Boolean = dataStoreManager.getBoolean(
        key = "BILLS_PAYMENTS_STATE"
    ).first()

    suspend fun setPrireMexEnabled(enabled: Boolean) {
        dataStoreManager.saveBoolean(key = "BILLS_PAYMENTS_STATE", value = enabled)
    }
}
