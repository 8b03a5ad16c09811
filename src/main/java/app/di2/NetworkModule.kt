/*
 * Supplies the shared networking pieces: a Gson with the app's date format and custom Feature and
 * RealtimeEvent adapters, the OkHttpClient held by HttpClientProvider, two realtime socket
 * clients, Retrofit instances read off BaseRetrofit, and NotificationSettings. Nothing is cached
 * here; each method builds or reads its value when called. Both socket providers are handed the
 * HttpClientProvider's OkHttpClient, so they share its connection pool and settings.
 */
package app.di2

import android.content.Context
import analytics.CompositeAnalyticsProvider
import app.di.injection.RealtimeSocketListener
import app.di.injection.RealtimeWebSocketClient
import core.EnvironmentManager
import app.net.HttpClientProvider
import app.network.BaseRetrofit
import app.notification.NotificationSettings
import app.realtime2.LivePostSocketManager
import com.gartara.data.repository.realtimestatus.data.AtlaxSocketManager as RealtimeSocketManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.gartara.auth_api.AuthManager
import com.gartara.data.entity.realtimestatus.RealtimeEvent
import com.gartara.data.repository.configuration.FeatureJsonDeserializer
import com.gartara.data.repository.configuration.FeatureJsonSerializer
import com.gartara.data.repository.realtimestatus.RealtimeEventDeserializer
import com.gartara.domain.entity.configuration.Feature
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class NetworkModule {

    /**
     * The 'Z' is quoted, so SimpleDateFormat matches it as a literal letter rather than reading it
     * as a zone offset. Feature gets separate serializer and deserializer registrations so that
     * both directions go through custom code.
     */
    fun provideGson(): Gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        .registerTypeAdapter(Feature::class.java, FeatureJsonDeserializer())
        .registerTypeAdapter(Feature::class.java, FeatureJsonSerializer())
        .registerTypeAdapter(RealtimeEvent::class.java, RealtimeEventDeserializer())
        .create()

    fun provideOkHttpClient(baseHttpClient: HttpClientProvider): OkHttpClient {
        return baseHttpClient.okHttpClient
    }

    fun provideRemoteSource(
        baseHttpClient: HttpClientProvider,
        authManager: AuthManager,
        analyticsService: CompositeAnalyticsProvider,
        environmentManager: EnvironmentManager
    ): RealtimeWebSocketClient {
        // Builds the realtime status AtlaxSocketManager, imported under the alias
        // RealtimeSocketManager. It is returned as the RealtimeWebSocketClient interface, so
        // consumers depend only on that interface.
        return RealtimeSocketManager(
            httpClient = baseHttpClient.okHttpClient,
            authManager = authManager,
            analyticsService = analyticsService,
            environmentManager = environmentManager
        )
    }

    fun provideGsonRemoteSource(
        baseHttpClient: HttpClientProvider,
        gson: Gson,
        authManager: AuthManager,
        analyticsService: CompositeAnalyticsProvider,
        environmentManager: EnvironmentManager
    ): RealtimeSocketListener {
        // Unlike provideRemoteSource, this client also receives a Gson parser. Passing in the
        // instance from provideGson is what gives it the RealtimeEvent deserializer.
        return LivePostSocketManager(
            httpClient = baseHttpClient.okHttpClient,
            jsonParser = gson,
            authManager = authManager,
            analyticsService = analyticsService,
            environmentManager = environmentManager
        )
    }

    // baseRetrofit -----------------------------------------------------------------------------

    fun provideDefaultRetrofit(baseRetrofit: BaseRetrofit): Retrofit =
        baseRetrofit.retrofitBase

    /**
     * Each Retrofit provider just reads one property of the given BaseRetrofit. No Retrofit is
     * built here, so base URLs and clients are fixed by BaseRetrofit.
     */
    fun provideSecondaryRetrofit(baseRetrofit: BaseRetrofit): Retrofit =
        baseRetrofit.retrofitH

    fun provideTertiaryRetrofit(baseRetrofit: BaseRetrofit): Retrofit =
        baseRetrofit.retrofitK

    fun provideQuaternaryRetrofit(baseRetrofit: BaseRetrofit): Retrofit =
        baseRetrofit.retrofitQ

    fun provideQuinaryRetrofit(baseRetrofit: BaseRetrofit): Retrofit =
        baseRetrofit.retrofitD

    fun provideSenaryRetrofit(baseRetrofit: BaseRetrofit): Retrofit =
        baseRetrofit.retrofitI

    fun provideSeptenaryRetrofit(baseRetrofit: BaseRetrofit): Retrofit =
        baseRetrofit.retrofitJ

    fun provideOctonaryRetrofit(baseRetrofit: BaseRetrofit): Retrofit =
        baseRetrofit.retrofitHh

    fun provideNonaryRetrofit(baseRetrofit: BaseRetrofit): Retrofit =
        baseRetrofit.retrofitO

    /**
     * Returns the same retrofitBase property as provideDefaultRetrofit.
     */
    fun provideDenaryRetrofit(baseRetrofit: BaseRetrofit): Retrofit =
        baseRetrofit.retrofitBase

    fun provideUndenaryRetrofit(baseRetrofit: BaseRetrofit): Retrofit =
        baseRetrofit.retrofitA

    fun provideDuodenaryRetrofit(baseRetrofit: BaseRetrofit): Retrofit =
        baseRetrofit.retrofitT

    fun provideTridenaryRetrofit(baseRetrofit: BaseRetrofit): Retrofit =
        baseRetrofit.retrofitC

    fun provideQuaternionRetrofit(baseRetrofit: BaseRetrofit): Retrofit =
        baseRetrofit.retrofitT2

    /**
     * Despite the Alt suffix, this reads retrofitR, a different property from the retrofitD
     * returned by provideQuinaryRetrofit.
     */
    fun provideQuinaryRetrofitAlt(baseRetrofit: BaseRetrofit): Retrofit =
        baseRetrofit.retrofitR

    // notificationSettings ---------------------------------------------------------------------

    fun provideNotificationSettings(context: Context): NotificationSettings {
        // A new NotificationSettings is created from the given Context on each call.
        return NotificationSettings(context)
    }
}
