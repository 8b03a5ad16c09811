/*
 * Creates the objects behind the dependency graph: Gson, Retrofit instances, location providers,
 * the EnvironmentManager and the preference store. Location is layered. FusedLocationProvider,
 * guarded by a GMS availability check, is the main provider, and AndroidLocationProvider is the
 * fallback. BodaLocationProvider combines the two, and ProviderDelegate wraps that result as the
 * ConfigurationLoader. The feature Retrofit providers each return one field of the same
 * BaseRetrofit.
 */
package app.di3

import android.content.Context
import app.datastore.DataStoreManagerImpl
import app.datastore.PreferenceStore
import app.gms.ConfigurationFetcher
import app.gms.ConfigurationLoader
import app.gms.GmsAvailabilityProvider
import app.network.BaseRetrofit
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import core.EnvironmentManager
import location3.AndroidLocationProvider
import location3.BodaLocationProvider
import location3.FusedLocationProvider
import location3.GmsAvailabilityChecker
import location3.ProviderDelegate
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class AppModule {

    /**
     * Date fields are written and parsed with the pattern "yyyy-MM-dd HH:mm:ss". Date strings in
     * any other shape fail to parse into Date.
     */
    fun provideGson(): Gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create()

    fun provideBaseRetrofitProvider(environmentManager: EnvironmentManager,gson: Gson, client: OkHttpClient): BaseRetrofit {
        return BaseRetrofit(
            environmentManager,okHttpClient= client,retrofitBuilderExtension =  {
                it.addConverterFactory(GsonConverterFactory.create(gson))
            }
        )
    }

    fun provideAndroidLocationProvider(context: Context): ConfigurationFetcher {
        return AndroidLocationProvider(context)
    }

    fun provideEnvironmentManager(context: Context): EnvironmentManager {
        // getContext on this anonymous dependency always returns the given Context, even though
        // the interface allows null.
        return EnvironmentManager.create(object : EnvironmentManagerDependencies {
            override fun getContext(): Context {
                return context
            }
        })
    }

    /**
     * The file name "gartara_datastore" identifies stored preferences; renaming it leaves earlier
     * saved values unread.
     */
    fun provideDataStore(context: Context): PreferenceStore {
        return DataStoreManagerImpl(context,"gartara_datastore")
    }

    fun provideGmsHandler(context: Context):GmsAvailabilityProvider{
        return GmsAvailabilityChecker(context)
    }

    /**
     * Both parameters share one type, so argument order alone decides which becomes mainProvider
     * and which becomes fallbackProvider.
     */
    fun provideFusedLocationProvider(
        gmsLocationProvider: ConfigurationFetcher,
        androidFusedLocationProvider: ConfigurationFetcher
    ):ConfigurationFetcher{
        return BodaLocationProvider(mainProvider = gmsLocationProvider, fallbackProvider = androidFusedLocationProvider)
    }

    fun provideGmsLocationProvider(context: Context,gmsChecker:GmsAvailabilityProvider):ConfigurationFetcher{
        return FusedLocationProvider(context  = context, gmsHandler = gmsChecker)
    }

    fun provideLocationRepository(
        locationProvider: ConfigurationFetcher
    ): ConfigurationLoader {
        return ProviderDelegate(locationProvider)
    }



    fun provideRetrofit(gson: Gson): Retrofit {

        // This client is built here with 10-second connect, read and write timeouts. It is
        // separate from the client handed to BaseRetrofit.
        val httpClient = OkHttpClient().newBuilder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()

        // The base URL ends in a slash, as Retrofit requires, so relative endpoint paths resolve
        // beneath it.
        return Retrofit.Builder()
            .baseUrl("https://static-content.example/urls/")
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }
    /**
     * Each provider from here down returns one prebuilt Retrofit field of BaseRetrofit. Pointing a
     * provider at a different field sends that feature's calls through another instance.
     */
    fun provideWalletRetrofit(baseRetrofit: BaseRetrofit): Retrofit {
        return baseRetrofit.retrofitD
    }


    fun provideAuthRetrofit(baseRetrofit: BaseRetrofit): Retrofit {
        return baseRetrofit.retrofitK
    }

    fun provideProfileRetrofit(baseRetrofit: BaseRetrofit): Retrofit {
        return baseRetrofit.retrofitE
    }

    fun provideOrdersRetrofit(baseRetrofit: BaseRetrofit): Retrofit {
        return baseRetrofit.retrofitC
    }

    fun provideBillsRetrofit(baseRetrofit: BaseRetrofit): Retrofit {
        return baseRetrofit.retrofitS
    }

    fun provideTopUpRetrofit(baseRetrofit: BaseRetrofit): Retrofit {
        return baseRetrofit.retrofitBase
    }

    fun provideBuyDataRetrofit(baseRetrofit: BaseRetrofit): Retrofit {
        return baseRetrofit.retrofitB
    }
}
