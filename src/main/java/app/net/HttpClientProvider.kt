/*
 * Builds the OkHttpClient that joins the networking pieces: a network interceptor that rewrites
 * 406 statuses, the token-refresh authenticator, then logging, token and Chucker application
 * interceptors, with 30-second connect, read and write timeouts.
 */
package app.net

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

class HttpClientProvider(
    authenticator: TokenRefreshAuthenticator,
    legacyUnauthorizedResponseInterceptor: LegacyUnauthorizedInterceptor,
    tokenInterceptor: TokenInterceptor,
    chuckerCollector: ChuckerCollector,
    context: Context,
) {
    private val chuckerInterceptor = ChuckerInterceptor(context, chuckerCollector)
    /**
     * Application interceptors run in the order added, so Chucker records requests that already
     * carry TokenInterceptor's headers. The network interceptor runs beneath OkHttp's retry step,
     * so its rewritten 401 still reaches the authenticator.
     */
    val okHttpClient: OkHttpClient = OkHttpClient().newBuilder()
        .addNetworkInterceptor(legacyUnauthorizedResponseInterceptor)
        .authenticator(authenticator)
        .addInterceptor(
            HttpLoggingInterceptor()
                .apply {
                    level = HttpLoggingInterceptor.Level.NONE
                }
        )
        .addInterceptor(tokenInterceptor)
        .addInterceptor(chuckerInterceptor)
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()
}
