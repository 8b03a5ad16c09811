/*
 * Persists passenger configuration locally. Configuration, country and city, features, links and
 * version-check objects are stored as Gson JSON strings; feature switches, a home pop-up string
 * and a space-joined list of trip ids are stored alongside them. Most entries go through
 * PreferenceStore, while the promo ids and the previous app version use raw SharedPreferences.
 * Each JSON getter reads its string synchronously and returns a Single that has already finished,
 * and a missing entry becomes Failure.NotInDatabase.
 */
package app.configuration2

import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build
import android.util.ArrayMap
import app.prefs.GsonProviderHolder
import app.prefs.PreferenceStore
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.CheckVersion
import com.gartara.domain.entity.configuration.Configuration
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.configuration.Features
import com.gartara.domain.entity.configuration.Links
import com.gartara.domain.entity.configuration.MetaData
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Single
import java.io.EOFException
import java.io.IOException

class LocalConfigurationStorage(
    private val assistant: PreferenceStore,
    private val sharedPreferences: SharedPreferences,
    private val resources: Resources
) : GsonProviderHolder() {

    /**
     * Stores the ids as one space-separated string, then returns a fresh read of that string.
     * Because of the space separator, an id that contains a space comes back as two entries.
     */
    private fun saveShownHelmets(shownHelmet: List<String>): Single<List<String>> {
        assistant.putString2(DONE_HELMET_SNACKBAR, shownHelmet.joinToString(" "))
        return loadShownHelmets()
    }

    /**
     * There is no duplicate check, so appending an id that is already present stores it twice.
     */
    private fun appendTripAndSave(gsonTripId: String, tripIds: List<String>): Single<List<String>> =
        saveShownHelmets(tripIds + gsonTripId)

    private fun listContains(gsonTripId: String, tripIds: List<String>) = gsonTripId in tripIds

    private fun loadShownHelmets(): Single<List<String>> {
        return assistant.getStringSingle(DONE_HELMET_SNACKBAR, "")
            .map {
                it.splitHelmets()
            }
    }

    private fun String.splitHelmets() = this.split(" ")

    /**
     * Any error from the read, including a missing key, ends the Maybe empty through onComplete
     * instead of failing it.
     */
    private fun emitHomePopUp(emitter: MaybeEmitter<String>) {
        assistant.getStringSingle(HOME_POP_UP_KEY).subscribe({ emitter.onSuccess(it) }, { emitter.onComplete() })
    }

    /**
     * blockingGet performs the read on the caller's thread when this method is called, not when
     * the Single is subscribed. End-of-file and I/O errors, and errors whose message contains
     * NotInDatabase (ignoring case), become Failure.NotInDatabase; other exceptions pass through
     * unchanged. getCountryCity, getFeatures, getLinks and getCheckVersion follow the same pattern
     * with their own keys.
     */
    fun getConfiguration(): Single<Configuration> {
        val single = assistant.getStringSingle(CONFIGURATION_KEY)
        return try {
            val configJson = single.blockingGet()
            Single.just(gsonProvider.get().fromJson(configJson, Configuration::class.java))
        } catch (e: Exception) {
            if (e is EOFException || e is IOException || e.message?.contains("NotInDatabase", true) == true) {
                Single.error(Failure.NotInDatabase)
            } else {
                Single.error(e)
            }
        }
    }

    fun setAutoRematchingEnabled(isEnabled: Boolean) {
        assistant.putBoolean2(IS_AUTO_REMATCHING_ENABLED, isEnabled)
    }

    fun setNewLocationSelectionEnabled(isEnabled: Boolean) {
        assistant.putBoolean2(IS_NEW_LOCATION_SELECTION_SCREENS_KEY, isEnabled)
    }

    /**
     * Reads raw SharedPreferences at call time and returns a fixed default when no version has
     * been saved.
     */
    fun getPreviousAppVersion(): Single<Int> =
        Single.just(
            sharedPreferences.getInt(PREVIOUS_APP_VERSION, 80000081)
        )

    /**
     * apply() updates the in-memory preferences immediately and writes to disk in the background,
     * so a following read already sees the new value.
     */
    fun savePreviousAppVersion(currentVersion: Int) {
        sharedPreferences.edit()
            .putInt(PREVIOUS_APP_VERSION, currentVersion).apply()
    }

    fun isMlDispatchEnabled(): Single<Boolean> =
        assistant.getBoolean(USE_ML_DISPATCH, false)

    fun setMlDispatchEnabled(isEnabled: Boolean) {
        assistant.putBoolean2(USE_ML_DISPATCH, isEnabled)
    }

    fun getCountryCity(): Single<CountryCity> {
        val single = assistant.getStringSingle(COUNTRY_CITY_KEY)
        return try {
            val configJson = single.blockingGet()
            Single.just(gsonProvider.get().fromJson(configJson, CountryCity::class.java))
        } catch (e: Exception) {
            if (e is EOFException || e is IOException || e.message?.contains("NotInDatabase", true) == true) {
                Single.error(Failure.NotInDatabase)
            } else {
                Single.error(e)
            }
        }
    }

    fun getFeatures(): Single<Features> {
        val single = assistant.getStringSingle(FEATURES_KEY)
        return try {
            val configJson = single.blockingGet()
            Single.just(gsonProvider.get().fromJson(configJson, Features::class.java))
        } catch (e: Exception) {
            if (e is EOFException || e is IOException || e.message?.contains("NotInDatabase", true) == true) {
                Single.error(Failure.NotInDatabase)
            } else {
                Single.error(e)
            }
        }
    }

    fun isAutoRematchingEnabled(): Single<Boolean> {
        return assistant.getBoolean(IS_AUTO_REMATCHING_ENABLED, false)
    }

    fun isNewLocationSelectionEnabled(): Single<Boolean> {
        return assistant.getBoolean(IS_NEW_LOCATION_SELECTION_SCREENS_KEY, false)
    }

    fun saveCountryCity(country: CountryCity) {
        assistant.putString2(COUNTRY_CITY_KEY, gsonProvider.get().toJson(country))
    }

    fun saveConfiguration(config: Configuration) {
        assistant.putString2(CONFIGURATION_KEY, gsonProvider.get().toJson(config))
    }

    fun saveHomePopUp(string: String) {
        assistant.putString2(HOME_POP_UP_KEY, string)
    }

    fun saveFeatures(features: Features) {
        assistant.putString2(FEATURES_KEY, gsonProvider.get().toJson(features))
    }

    /**
     * Maybe.create defers to emitHomePopUp, so, unlike the JSON getters, the read starts on each
     * subscription.
     */
    fun getHomePopUp(): Maybe<String> {
        return Maybe.create(::emitHomePopUp)
    }

    fun clearStorage(): Completable {
        return assistant.clearAll()
    }

    //LINKS
    fun saveLinks(links: Links) {
        assistant.putString2(LINKS_KEY, gsonProvider.get().toJson(links))
    }

    fun getLinks(): Single<Links> {
        val single = assistant.getStringSingle(LINKS_KEY)

        return try {
            val json = single.blockingGet()
            Single.just(gsonProvider.get().fromJson(json, Links::class.java))
        } catch (e: Exception) {
            if (e is EOFException || e is IOException || e.message?.contains("NotInDatabase", true) == true) {
                Single.error(Failure.NotInDatabase)
            } else {
                Single.error(e)
            }
        }
    }

    //VERSIONS
    fun saveCheckVersion(checkVersion: CheckVersion) {
        assistant.putString2(VERSIONS_KEY, gsonProvider.get().toJson(checkVersion))
    }

    fun getCheckVersion(): Single<CheckVersion> {
        val single = assistant.getStringSingle(VERSIONS_KEY)

        return try {
            val json = single.blockingGet()
            Single.just(gsonProvider.get().fromJson(json, CheckVersion::class.java))
        } catch (e: Exception) {
            if (e is EOFException || e is IOException || e.message?.contains("NotInDatabase", true) == true) {
                Single.error(Failure.NotInDatabase)
            } else {
                Single.error(e)
            }
        }
    }

    /**
     * Reads the stored ids, appends tripID, saves the result and emits the list as read back after
     * the write. For example, stored "a b" with tripID c emits [a, b, c].
     */
    fun addShownHelmet(tripID: String): Single<List<String>> {
        return loadShownHelmets().flatMap { list ->
            appendTripAndSave(
                tripID,
                list
            )
        }
    }

    /**
     * Returns true only for an exact match against one of the space-split entries.
     */
    fun isHelmetShown(tripID: String): Single<Boolean> {
        return loadShownHelmets().map { list -> listContains(tripID, list) }
    }

    /**
     * Returns whether promoCodeId had been seen before this call, and records it if not, so only
     * the first call for a given id returns false. The stored set is copied first because the
     * instance returned by getStringSet must not be modified. For example, with {p1} stored,
     * checking p2 stores {p1, p2} and returns false; checking p2 again returns true.
     */
    fun checkAndMarkPromoSeen(promoCodeId: String): Boolean {
        val promoCodes = sharedPreferences.getStringSet(PROMO_CODE_SEEN_KEY, null)?.toList() ?: listOf()
        val codeList = promoCodes.toMutableSet()
        val isAlreadySeen = codeList.contains(promoCodeId)

        if (isAlreadySeen.not()) { // store promoCodeId if it has never been seen.
            codeList.add(promoCodeId)
            sharedPreferences.edit().putStringSet(PROMO_CODE_SEEN_KEY, codeList).apply()
        }

        return isAlreadySeen
    }

    /**
     * Overwrites the stored trip-id list, which drops every previously added id.
     */
    fun clearHelmetSnackbar() {
        assistant.putString2(DONE_HELMET_SNACKBAR, "")
    }

    /**
     * Assembles MetaData from fixed platform, app-version and app-type strings, the OS release
     * name, a manufacturer:brand:model device string and the given fcmId. It also adds a header
     * map that carries the package name, and nothing is read from storage.
     */
    fun getMetaData(fcmId: String): Single<MetaData> {
        val headers = HashMap<String, String>()
        headers["package_name"] = "com.example.passenger"
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            val serial = Build.SERIAL
        }

        return Single.just(
            MetaData(
                "android",
                Build.VERSION.RELEASE,
                "8.0.8",
                "${Build.MANUFACTURER}:${Build.BRAND}:${Build.MODEL}",
                "passenger",
                fcmId,
                headers
            )
        )

    }

    /**
     * Uses the same device string and fixed values as getMetaData, but os_version here is the
     * numeric SDK level rather than the release name.
     */
    fun getDeviceInfo(): Single<Map<String, String>> {
        val data = ArrayMap<String, String>()
        data["os_version"] = Build.VERSION.SDK_INT.toString()
        data["app_version"] = "8.0.8"
        data["device_name"] = "${Build.MANUFACTURER}:${Build.BRAND}:${Build.MODEL}"
        data["app_type"] = "passenger"

        return Single.just(data)
    }

    /**
     * Keys for the PreferenceStore entries, except PREVIOUS_APP_VERSION and PROMO_CODE_SEEN_KEY,
     * which are used with the raw SharedPreferences.
     */
    companion object {
        private const val DONE_HELMET_SNACKBAR = "DONE_HELMET_SNACKBAR"
        private const val LINKS_KEY = "LINKS_KEY"
        private const val VERSIONS_KEY = "VERSIONS_KEY"
        private const val CONFIGURATION_KEY = "CONFIGURATION_KEY"
        private const val COUNTRY_CITY_KEY = "COUNTRY_CITY_KEY"
        private const val FEATURES_KEY = "FEATURES_KEY"
        private const val HOME_POP_UP_KEY = "HOME_POP_UP_KEY"
        private const val PROMO_CODE_SEEN_KEY = "PROMO_CODE_SEEN_KEY"

        private const val IS_AUTO_REMATCHING_ENABLED = "IS_AUTO_REMATCHING_ENABLED"
        private const val IS_NEW_LOCATION_SELECTION_SCREENS_KEY = "IS_NEW_LOCATION_SELECTION_SCREENS_KEY"
        private const val PREVIOUS_APP_VERSION = "previous_app_version"
        private const val USE_ML_DISPATCH = "USE_ML_DISPATCH"
    }
}
