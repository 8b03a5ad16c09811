/*
 * Lists what the core graph needs from its host: an HTTP client, a Context and three service
 * objects, each possibly null.
 */
package app.di3

import analytics.CompositeAnalyticsProvider
import app.flags.RemoteFlagSource
import app.injection2.Logger2
import android.content.Context
import okhttp3.OkHttpClient

interface CoreDependencies {
    fun getHttpClient(): OkHttpClient?
    fun getContext(): Context?
    fun getFeatureFlags(): CompositeAnalyticsProvider?
    fun getBuyDataService(): Logger2?
    fun getConfigurationRepository(): RemoteFlagSource?

}
