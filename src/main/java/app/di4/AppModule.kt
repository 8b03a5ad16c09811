package app.di4

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.location.Geocoder
import app.config2.UserRole
import app.di3.CoreDependencies as CoreManagerDependencies
import app.di3.EnvironmentManagerDependencies
import app.flags.RemoteFlagSource
import app.injection2.LogLevel2
import app.injection2.Logger2
import app.net.HttpClientProvider
import app.network.BaseRetrofit
import app.remoteconfig.RemoteConfigReader
import analytics.CompositeAnalyticsProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.gartara.app.application.GartaRaApplication
import core.CoreManager
import core.EnvironmentManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import logging.Logger as AppLog
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Provides application-wide dependencies.
 */
class AppModule {

    /**
     * Provides the [Context] for the application.
     *
     * @param application The application instance.
     * @return The application context.
     */
    fun provideContext(application: Application): Context = application



    /**
     * Provides the [RemoteConfigReader] backed by the application resources.
     *
     * @param resources The application resources.
     * @return The remote configuration reader.
     */
    fun provideResourceWrapper(resources: Resources): RemoteConfigReader =
        RemoteConfigReader(resources)

    /**
     * Provides the [Resources] for the application.
     *
     * @param application The application instance.
     * @return The application resources.
     */
    fun provideResources(application: Application): Resources = application.resources

    /**
     * Provides the [CoreManager] to orchestrate the application's core services.
     *
     * @param context The application context.
     * @param logger The application logger.
     * @param baseHttpClient The base HTTP client provider.
     * @param analyticsService The analytics service.
     * @param featureFlagManager The feature flag repository.
     * @return The core manager.
     */
    fun provideCoreManager(
        context: Context,
        logger: Logger2,
        baseHttpClient: HttpClientProvider,
        analyticsService: CompositeAnalyticsProvider,
        featureFlagManager: RemoteFlagSource
    ): CoreManager {
        // CoreManager reads its dependencies through the CoreManagerDependencies interface, so
        // they are wrapped in CoreDependencies here.
        return CoreManager.initialize(
            CoreDependencies(
                analyticsProvider = analyticsService,
                appContext = context,
                logger = logger,
                remoteFlagSource = featureFlagManager,
                httpClientProvider = baseHttpClient
            )
        )
    }

    /**
     * Dependencies required by the [CoreManager].
     */
    class CoreDependencies(
        private val analyticsProvider: CompositeAnalyticsProvider,
        private val appContext: Context,
        private val remoteFlagSource: RemoteFlagSource,
        private val logger: Logger2,
        private val httpClientProvider: HttpClientProvider
    ) : CoreManagerDependencies {
        /** @return The analytics provider. */
        override fun getFeatureFlags(): CompositeAnalyticsProvider = analyticsProvider
        /** @return The application context. */
        override fun getContext(): Context = appContext
        /** @return The remote flag source. */
        override fun getConfigurationRepository(): RemoteFlagSource = remoteFlagSource
        /** @return The application logger. */
        override fun getBuyDataService(): Logger2 = logger
        /** @return The OkHttp client. */
        override fun getHttpClient(): OkHttpClient = httpClientProvider.okHttpClient
    }

    /**
     * Provides the [EnvironmentManager] for managing environment-specific configurations.
     *
     * @param context The application context.
     * @return The environment manager.
     */
    fun provideEnvironmentManager(context: Context): EnvironmentManager {
        // EnvironmentManager needs only a context, handed over through ContextProvider.
        return EnvironmentManager.create(ContextProvider(context))
    }

    /**
     * Provides the [app.analytics.ConnectivityService] for the given context.
     *
     * @param context The application context.
     * @return The connectivity service.
     */
    fun provideConnectivity(context: Context): FusedLocationProviderClient {
        // A new service is built on each call; any sharing must come from the caller.
        return LocationServices.getFusedLocationProviderClient(context)
    }

    /**
     * Provides a [Geocoder] using the default locale.
     *
     * @param context The application context.
     * @return The geocoder.
     */
    fun provideGeocoder(context: Context): Geocoder = Geocoder(context, Locale.getDefault())

    /**
     * Provides the [app.di.services.DeviceInfo].
     *
     * @return The device info service.
     */
    fun provideDeviceInfo(): app.realtime.GpsStatusReceiver {
        // A new DeviceInfo is built on each call.
        return app.realtime.GpsStatusReceiver()
    }

    /**
     * Dependencies required by the [EnvironmentManager].
     */
    class ContextProvider(private val context: Context) :
        EnvironmentManagerDependencies {
        override fun getContext(): Context = context
    }

    /**
     * Provides the [Logger2] for application-wide logging.
     *
     * @return The logger.
     */
    fun provideLogger(): Logger2 = LoggerImpl()

    /**
     * Provides the error [Observable] from the [GartaRaApplication].
     *
     * @param application The application instance.
     * @return The error stream.
     */
    fun provideErrorStream(application: GartaRaApplication): Observable<Throwable> =
        application.errorSubject

    /**
     * Implementation of the [Logger2] that forwards to [AppLog].
     */
    class LoggerImpl : Logger2 {
        /**
         * Maps each LogLevel2 to the AppLog writer method of the same severity; any other level is
         * dropped without logging.
         */
        override fun log(level: LogLevel2, throwable: Throwable?, message: String?) {
            when (level) {
                LogLevel2.VERBOSE -> AppLog.appLogWriter.verbose(throwable, message)
                LogLevel2.DEBUG -> AppLog.appLogWriter.debug(throwable, message)
                LogLevel2.INFO -> AppLog.appLogWriter.info(throwable, message)
                LogLevel2.WARNING -> AppLog.appLogWriter.warning(throwable, message)
                LogLevel2.ERROR -> AppLog.appLogWriter.error(throwable, message)
                else -> {}
            }
        }
    }


    /**
     * Provides the [Application] instance.
     *
     * @param application The application instance.
     * @return The application instance.
     */
    fun provideApplication(application: GartaRaApplication): Application = application



    /**
     * Provides the [BaseRetrofit] configured for the passenger role.
     *
     * @param environmentManager The environment manager.
     * @param okHttpClient The OkHttp client.
     * @param gson The Gson instance.
     * @return The Retrofit service.
     */
    fun provideRideApi(
        environmentManager: EnvironmentManager,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): BaseRetrofit {
        // Converters and call adapters are supplied through RetrofitConfigurator rather than set
        // here.
        val retrofit = BaseRetrofit(environmentManager, okHttpClient, RetrofitConfigurator(gson))
        // Base URLs must be resolved for the passenger role before the instance is handed out;
        // without this call they are not set for that role.
        retrofit.refreshBaseUrls(UserRole.PASSENGER)
        return retrofit
    }

    /**
     * Configures the [Retrofit.Builder] with the necessary converters and adapters.
     *
     * @param gson The Gson instance.
     */
    private class RetrofitConfigurator(private val gson: Gson) : (Retrofit.Builder) -> Unit {
        /**
         * Gson handles body conversion, and RxJava2 calls are subscribed on the io scheduler, so
         * callers need not call subscribeOn themselves.
         */
        override fun invoke(retrofitBuilder: Retrofit.Builder) {
            retrofitBuilder
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(
                    RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
                )
        }
    }
}
