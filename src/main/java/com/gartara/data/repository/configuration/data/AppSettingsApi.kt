/*
 * Reads app-wide settings from the backend: a city's distance-warning setting, whether
 * rooted-device blocking is on, and several feature flags for one user at once. Each call returns
 * a Single wrapped in Result, so network failures arrive as a value rather than as an error
 * signal.
 */
package com.gartara.data.repository.configuration.data

import com.gartara.data.entity.configuration.response.AppBooleanSettingResponse
import com.gartara.data.entity.configuration.response.AppDistanceSettingResponse
import com.gartara.data.entity.configuration.response.FeatureFlagResponse
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AppSettingsApi{

    @GET("app-settings/latest-app-settings/{forCity}")
    fun getDistanceWarningSettings(@Path("forCity") forCityId:Int): Single<Result<AppDistanceSettingResponse>>

    @GET("block-rooted-device/get-latest-block-rooted-device")
    fun isJailbreakDetectionEnabled(): Single<Result<AppBooleanSettingResponse>>

    @GET("feature-flags/get_multiple")
    fun getFeatureFlag(@Query("user_uuid") userId: String, @Query("names") flagName: List<String>):Single<Result<FeatureFlagResponse>>
}
