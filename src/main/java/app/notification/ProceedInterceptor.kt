/*
 * An OkHttp interceptor that forwards each request unchanged down the chain and returns the
 * resulting response. Its constructor parameters are accepted but neither stored nor read.
 */
package app.notification

import android.content.Context

import okhttp3.Interceptor
import okhttp3.Response

class ProceedInterceptor(
    context: Context,
    collector: Any? = null,
    maxContentLength: Any? = null,
    headersToRedact: Any? = null,
    alwaysReadResponseBody: Any? = null,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
