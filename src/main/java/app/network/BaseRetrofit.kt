/*
 * Holds one Retrofit instance per backend base URL, and every instance shares the same
 * OkHttpClient and builder customization. The environment is resolved once, on the first access to
 * any instance, by blocking the calling thread while environmentManager is queried on the IO
 * dispatcher. Each Retrofit is then built on its first read and kept for the life of this object.
 * refreshBaseUrls starts a background fetch of base URLs for a role. This class keeps its resolved
 * environment and the instances it has already built.
 */
package app.network

import app.config2.SbEnvironment as AppEnvironment
import app.config2.UserRole
import core.EnvironmentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class BaseRetrofit(
    private val environmentManager: EnvironmentManager,
    private val okHttpClient: OkHttpClient,
    private val retrofitBuilderExtension: (Retrofit.Builder) -> Unit
) {

    /**
     * The default lazy mode is synchronized, so concurrent first readers resolve the environment
     * only once. runBlocking holds the reading thread until that lookup returns.
     */
    private val environment: AppEnvironment by lazy { runBlocking(Dispatchers.IO) {environmentManager.getEnvironmentBySelectedOrByBuildType()} }

    /**
     * Reading any of these properties first triggers the environment lookup above, then builds the
     * Retrofit from one URL field.
     */
    val retrofitBase: Retrofit by lazy {
        buildRetrofit(environment.baseUrl)
    }

    val retrofitH: Retrofit by lazy {
        buildRetrofit(environment.elixirOmUrl)
    }

    val retrofitK: Retrofit by lazy {
        buildRetrofit(environment.janusUrl)
    }

    val retrofitQ: Retrofit by lazy {
        buildRetrofit(environment.paygateUrl)
    }

    val retrofitD: Retrofit by lazy {
        buildRetrofit(environment.denariusUrl)
    }

    val retrofitI: Retrofit by lazy {
        buildRetrofit(environment.gaiaUrl)
    }

    val retrofitJ: Retrofit by lazy {
        buildRetrofit(environment.havildarUrl)
    }
    val retrofitHh: Retrofit by lazy {
        buildRetrofit(environment.eventConsumerUrl)
    }

    val retrofitO: Retrofit by lazy {
        buildRetrofit(environment.miscUrl)
    }

    val retrofitA: Retrofit by lazy {
        buildRetrofit(environment.atlaxUrl)
    }

    val retrofitT: Retrofit by lazy {
        buildRetrofit(environment.ratingServiceUrl)
    }

    val retrofitC: Retrofit by lazy {
        buildRetrofit(environment.cobraUrl)
    }
    val retrofitT2: Retrofit by lazy {
        buildRetrofit(environment.voucherEngineUrl)
    }
    val retrofitR: Retrofit by lazy {
        buildRetrofit(environment.portalBackendUrl)
    }

    val retrofitN: Retrofit by lazy {
        buildRetrofit(environment.kycUrl)
    }
    val retrofitE: Retrofit by lazy {
        buildRetrofit(environment.diusUrl)
    }

    val retrofitB: Retrofit by lazy {
        buildRetrofit(environment.cloverUrl)
    }

    val retrofitS: Retrofit by lazy {
        buildRetrofit(environment.railwayUrl)
    }

    /**
     * The extension runs after baseUrl and client are set and before build, so it can add
     * converters or replace either setting. Retrofit's baseUrl rejects a URL that cannot be
     * parsed.
     */
    private fun buildRetrofit(baseUrl: String): Retrofit {
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
        retrofitBuilderExtension(builder)
        return builder.build()
    }

    /**
     * Roles equal to UserRole.LOCAL trigger no fetch.
     */
    fun refreshBaseUrls(role: UserRole) {
        if (role != UserRole.LOCAL) {
            // A new scope is created on each call and the launched job is not kept, so nothing
            // here awaits or cancels it. The value returned by getBaseUrls is discarded.
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                environmentManager.getBaseUrls(role)
            }
        }
    }
}
