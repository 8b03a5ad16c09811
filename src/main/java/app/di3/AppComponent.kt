/*
 * Declares what the app dependency graph exposes: shared objects such as four Retrofit instances,
 * Gson and the PreferenceStore, plus an injection point for CoreManager. The graph is obtained
 * through Factory, which takes CoreDependencies through setCoreDependencies and returns itself for
 * chaining before build.
 */
package app.di3

import analytics.CompositeAnalyticsProvider
import app.datastore.PreferenceStore
import app.flags.RemoteFlagSource
import app.gms.ConfigurationLoader
import app.injection2.Logger2
import com.google.gson.Gson
import core.CoreManager
import retrofit2.Retrofit

interface AppComponent {
    fun getSecondaryRetrofit():Retrofit
    fun getTertiaryRetrofit():Retrofit
    fun getPrimaryRetrofit():Retrofit

    fun getBaseRetrofit():Retrofit

    fun inject(coreManager: CoreManager)
     fun getFeatureFlags():CompositeAnalyticsProvider
    fun getLocationService(): ConfigurationLoader
    fun gson():Gson
    fun getBuyDataService(): Logger2
    fun getConfigurationRepository(): RemoteFlagSource

    fun getDataStore():PreferenceStore

    interface Factory{
        fun build():AppComponent
        fun setCoreDependencies(coreDependencies: CoreDependencies):Factory
    }

}
