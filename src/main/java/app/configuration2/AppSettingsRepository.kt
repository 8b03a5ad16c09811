/*
 * Fetches distance warning settings for a city, and feature-flag states for a user and a list of
 * flag names, from the remote API. Each Single is passed through modifySingle from
 * BaseRemoteDataSource before it is returned.
 */
package app.configuration2

import app.di.injection.BaseRemoteDataSource
import com.gartara.data.repository.configuration.data.AppSettingsApi
import com.gartara.domain.entity.configuration.AppDistanceSetting
import com.gartara.domain.entity.configuration.FeatureFlag
import io.reactivex.Single

class AppSettingsRepository(private val appSettingsApi: AppSettingsApi) : BaseRemoteDataSource() {

    fun getDistanceWarningSettings(forCityId: Int): Single<AppDistanceSetting> {
        return modifySingle(appSettingsApi.getDistanceWarningSettings(forCityId))
    }

    fun getFeatureFlags(userID: String, featureFlags: List<String>): Single<List<FeatureFlag>> {
        return modifySingle(appSettingsApi.getFeatureFlag(userID, featureFlags))
    }
}
