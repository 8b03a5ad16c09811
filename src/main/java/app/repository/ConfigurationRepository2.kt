/*
 * Declares the app's configuration lookups: remote configuration and settings, feature lists and
 * flags, version checks, maintenance and payment switches, translations and links, plus a few
 * saved values such as the config timestamp and version code.
 */
package app.repository

import app.config2.Environment
import app.config2.SbEnvironment
import com.gartara.domain.entity.configuration.AppDistanceSetting
import com.gartara.domain.entity.configuration.CheckVersion
import com.gartara.domain.entity.configuration.Configuration
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.configuration.FeatureFlag
import com.gartara.domain.entity.configuration.Links
import com.gartara.domain.entity.configuration.MetaData
import com.gartara.domain.entity.configuration.Settings
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface ConfigurationRepository2 {
    /**
     * This is the only stream here; the other members return one value, completion, or a plain
     * result.
     */
    fun observeMapZoom(): Observable<Float>

    fun getConfiguration(): Single<Configuration>

    fun getSettings(country: String, city: String, environment: SbEnvironment): Single<Settings>

    fun getMinAppVersion(): Single<Int>

    fun getTripFlags(tripID: String): Single<List<String>>

    fun getFeatures2(): Single<List<Feature>>

    // AppConfiguration
    fun clearConfiguration(): Completable

    fun getCountryCity(): Single<CountryCity>

    fun isMaintenanceMode(): Single<Boolean>

    fun isAppUpdateRequired(): Single<Boolean>

    fun isCardPaymentEnabled(): Single<Boolean>

    fun getDistanceSettings(forCityId: Int): Single<AppDistanceSetting>

    fun getMetaData(fcmId: String): Single<MetaData>

    /**
     * Unlike most members, this returns a plain Boolean at once, with no Rx wrapper.
     */
    fun isPromoCodeApplied(promoCodeId: String): Boolean

    fun getTranslations(): Single<Map<String, String>>

    /**
     * A Maybe can complete without a value, so callers must handle the empty case as well as
     * success and error.
     */
    fun getSavedLocation(): Maybe<String>

    fun getLinks(): Single<Links>

    /**
     * setConfigTimestamp and getConfigTimestamp are synchronous and use a Long, so the stored
     * value is read back directly.
     */
    fun setConfigTimestamp(timesTamp: Long)

    fun getConfigTimestamp(): Long

    fun getMinVersionCode(): Single<Int>

    fun saveVersionCode(versionCode: Int): Completable

    fun getCheckVersion(): Single<CheckVersion>

    fun isTripRated(tripID: String): Single<Boolean>

    fun saveAppVersion(version: String): Completable

    /**
     * Unlike clearConfiguration, this returns Unit rather than a Completable.
     */
    fun clearCache()

    fun getFeatureFlags(userID: String): Single<List<FeatureFlag>>
}
