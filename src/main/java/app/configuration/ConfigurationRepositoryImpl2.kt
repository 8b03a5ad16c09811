/*
 * Fetches settings remotely and caches them locally, then serves most reads from that local cache.
 * getSettings writes features, configuration, country/city, version check and links to the local
 * store, and derives the pay merchant status from whether the ONSITE_PAYMENT feature is present.
 * getFeatureFlags asks for the names in getNames and stores three of the returned flags, which
 * isAppUpdateRequired, isMaintenanceMode and isCardPaymentEnabled later read back.
 * getDistanceSettings stores a distance through setFarPickUpDistance, which is the store that
 * observeMapZoom observes. clearConfiguration empties both the configuration store and that
 * distance store.
 */
package app.configuration

import app.config2.SbEnvironment
import app.configuration2.AppSettingsRepository
import app.configuration2.FarPickUpDistanceStorage
import app.configuration2.LocalConfigurationStorage
import app.configuration2.PermissionNotificationStorage
import app.configuration2.RemoteSettingsRepository
import app.pay.data.WithdrawPreferences
import app.repository.ConfigurationRepository2
import com.gartara.domain.entity.configuration.AppDistanceSetting
import com.gartara.domain.entity.configuration.CheckVersion
import com.gartara.domain.entity.configuration.Configuration
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.configuration.FeatureFlag
import com.gartara.domain.entity.configuration.FeatureName
import com.gartara.domain.entity.configuration.Links
import com.gartara.domain.entity.configuration.MetaData
import com.gartara.domain.entity.configuration.Settings
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class ConfigurationRepositoryImpl2 @Inject constructor(
    private val configurationRemoteDataSource: RemoteSettingsRepository,
    private val configurationLocalDataSource: LocalConfigurationStorage,
    private val appSettingsRemoteDataSource: AppSettingsRepository,
    private val appSettingsLocalDataSource: FarPickUpDistanceStorage,
    private val payLocalDataSource: WithdrawPreferences,
    private val schedulePermissionLocalDataSource: PermissionNotificationStorage
) : ConfigurationRepository2 {

    override fun getSettings(
        country: String,
        city: String,
        environment: SbEnvironment
    ): Single<Settings> {
        // The saves run inside map, so they happen only when the remote call succeeds, and they
        // run again on every subscription. If any save throws, the Single errors and the settings
        // are not emitted, but the saves that already ran stay written.
        return configurationRemoteDataSource.getSettings(country, city, environment).map {
            configurationLocalDataSource.saveFeatures(it.features)
            configurationLocalDataSource.saveConfiguration(it.configuration)
            configurationLocalDataSource.saveCountryCity(it.countryCity)
            configurationLocalDataSource.saveCheckVersion(it.version)
            configurationLocalDataSource.saveLinks(it.links)
            // Any single ONSITE_PAYMENT entry makes this true; for example, [X, ONSITE_PAYMENT]
            // gives true, and an empty feature list gives false.
            payLocalDataSource.savePayMerchantStatus(hasOnsitePayment(it.features.features))
            it
        }
    }

    /**
     * Unwraps the stored features container to its inner list.
     */
    override fun getFeatures2() = configurationLocalDataSource.getFeatures().map { features -> features.features }

    override fun getMetaData(fcmId: String): Single<MetaData> = configurationLocalDataSource.getMetaData(fcmId)
    override fun getLinks(): Single<Links> = configurationLocalDataSource.getLinks()

    override fun getCountryCity(): Single<CountryCity> = configurationLocalDataSource.getCountryCity()
    /**
     * Reads the maxAdditionalSendStops field of the locally stored configuration through
     * getMaxAdditionalSendStops.
     */
    override fun getMinVersionCode(): Single<Int> =
        configurationLocalDataSource.getConfiguration().map(this::getMaxAdditionalSendStops)

    override fun saveVersionCode(versionCode: Int): Completable {
        // fromAction defers the save until subscription, so nothing is written unless the caller
        // subscribes.
        return Completable.fromAction {
            configurationLocalDataSource.savePreviousAppVersion(versionCode)
        }
    }

    override fun observeMapZoom(): Observable<Float> =
        appSettingsLocalDataSource.observeFarPickUpDistance()

    override fun getFeatureFlags(userID: String): Single<List<FeatureFlag>> {
        return appSettingsRemoteDataSource
            .getFeatureFlags(userID, getNames())
            .map { flags -> applyFlags(flags) }
    }

    override fun getTranslations(): Single<Map<String, String>> {
        return configurationLocalDataSource.getDeviceInfo()
    }

    /**
     * Reads and writes the time held by the permission-notification store.
     */
    override fun getConfigTimestamp(): Long = schedulePermissionLocalDataSource.getPermissionNotificationTime()
    override fun setConfigTimestamp(time: Long) {
        schedulePermissionLocalDataSource.setPermissionNotificationTime(time)
    }

    override fun clearConfiguration(): Completable {
        // andThen starts clearing the distance only after clearStorage completes, so a failure
        // there leaves the distance in place.
        return configurationLocalDataSource.clearStorage()
            .andThen(appSettingsLocalDataSource.clearFarPickUpDistance())
    }

    override fun saveAppVersion(version: String): Completable {
        // The save waits for subscription, and create reports a throw from saveHomePopUp as an
        // error, not a completion.
        return Completable.create { emitter ->
            configurationLocalDataSource.saveHomePopUp(version)
            emitter.onComplete()
        }
    }

    override fun getSavedLocation(): Maybe<String> {
        return configurationLocalDataSource.getHomePopUp()
    }

    override fun getConfiguration(): Single<Configuration> {
        return configurationLocalDataSource.getConfiguration()
    }

    override fun getMinAppVersion(): Single<Int> = configurationLocalDataSource.getPreviousAppVersion()
    /**
     * These three read the values that applyFlags wrote from is_auto_rematching_enabled,
     * use_ml_dispatch and is_new_location_selection_screens.
     */
    override fun isAppUpdateRequired(): Single<Boolean> = configurationLocalDataSource.isAutoRematchingEnabled()
    override fun isMaintenanceMode(): Single<Boolean> = configurationLocalDataSource.isMlDispatchEnabled()
    override fun isCardPaymentEnabled() = configurationLocalDataSource.isNewLocationSelectionEnabled()

    override fun getCheckVersion(): Single<CheckVersion> {
        return configurationLocalDataSource.getCheckVersion()
    }

    override fun isTripRated(tripID: String): Single<Boolean> {
        return configurationLocalDataSource.isHelmetShown(tripID)
    }

    override fun clearCache() {
        configurationLocalDataSource.clearHelmetSnackbar()
    }

    override fun getTripFlags(tripID: String): Single<List<String>> {
        return configurationLocalDataSource.addShownHelmet(tripID)
    }

    override fun isPromoCodeApplied(promoCodeId: String): Boolean {
        return configurationLocalDataSource.checkAndMarkPromoSeen(promoCodeId)
    }

    override fun getDistanceSettings(forCityId: Int): Single<AppDistanceSetting> {
        // The order matters: onErrorResumeNext turns any failure into
        // AppDistanceSetting.default(), and because doOnSuccess comes after it, the default is
        // stored too, just like a fetched value.
        return appSettingsRemoteDataSource.getDistanceWarningSettings(forCityId)
            .onErrorResumeNext { e -> defaultDistanceSetting(e) }
            .doOnSuccess { distance -> storeDistance(distance) }
    }

    private fun getMaxAdditionalSendStops(configuration: Configuration): Int? =
        configuration.maxAdditionalSendStops

    private fun hasOnsitePayment(features: List<Feature>) =
        features.any { it.featureName == FeatureName.ONSITE_PAYMENT }

    /**
     * For each of the three names, only the first matching flag counts, so later duplicates are
     * ignored. A name that is absent leaves its stored value unchanged. The list is returned as it
     * came in.
     */
    private fun applyFlags(list: List<FeatureFlag>): List<FeatureFlag> {
        list.firstOrNull { it.name == "is_new_location_selection_screens" }?.let {
            configurationLocalDataSource.setNewLocationSelectionEnabled(it.value)
        }
        list.firstOrNull { it.name == "is_auto_rematching_enabled" }?.let {
            configurationLocalDataSource.setAutoRematchingEnabled(it.value)
        }
        list.firstOrNull { it.name == "use_ml_dispatch" }?.let {
            configurationLocalDataSource.setMlDispatchEnabled(it.value)
        }
        return list
    }

    private fun storeDistance(distance: AppDistanceSetting) {
        appSettingsLocalDataSource.setFarPickUpDistance(distance.distanceInKilometers)
    }

    /**
     * The error is not examined; every failure yields the same default.
     */
    private fun defaultDistanceSetting(e: Throwable?): Single<AppDistanceSetting> {
        return Single.just(AppDistanceSetting.default())
    }
}
