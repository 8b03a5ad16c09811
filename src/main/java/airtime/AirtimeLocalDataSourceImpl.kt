/*
 * Keeps the airtime intro flag and a saved country code and phone number in a PreferenceStore
 * under fixed string keys. Each read takes only the first value its store flow emits, so a call
 * returns a one-time snapshot.
 */
package airtime

import app.datastore.PreferenceStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class AirtimeLocalDataSourceImpl(
    private val dataStoreManager: PreferenceStore
) : AirtimeLocalDataSource {
    /**
     * The default false is returned until markIntroShown has written the key.
     */
    override suspend fun hasSeenIntro(): Boolean {
        return dataStoreManager.getBoolean("AIRTIME_INTRO", false).first()
    }

    override suspend fun markIntroShown() {
        dataStoreManager.saveBoolean("AIRTIME_INTRO", true)
    }

    /**
     * The two keys are written one after the other, and the reader uses the country code key to
     * decide whether any pair exists.
     */
    override suspend fun saveCountryCodeAndPhoneNumber(countryCode: String, phone: String) {
        dataStoreManager.saveString("AIRTIME_COUNTRY_ISO_CODE", countryCode)
        dataStoreManager.saveString("AIRTIME_PHONE_NUMBER", phone)
    }

    override suspend fun getCountryCodeAndPhoneNumber(): Pair<String?, String?>? {
        // "NO_VALUE" means no country code has been stored yet
        return dataStoreManager.getString("AIRTIME_COUNTRY_ISO_CODE")
            .map {
                // The phone number is read only when a real country code is found, and the whole
                // result is null only for the sentinel.
                if (it == "NO_VALUE") null else it to dataStoreManager.getString("AIRTIME_PHONE_NUMBER")
                    .first()
            }
            .first()
    }

    override suspend fun nuke() {
        dataStoreManager.clearAll()
    }

    companion object
}
