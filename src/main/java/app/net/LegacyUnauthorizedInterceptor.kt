/*
 * Turns a 406 reply from the host of the environment's base URL into a 401 by writing the
 * response's private code field, so OkHttp passes it to the authenticator as an auth challenge.
 */
package app.net

import core.EnvironmentManager
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.Interceptor
import okhttp3.Response
import java.net.URI

class LegacyUnauthorizedInterceptor(
    private val environmentManager: EnvironmentManager,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        //map the 406 status to 401 so that our authenticator can handle it
        if (!response.isSuccessful && response.code == 406) {
            // Blocks the OkHttp thread until the environment resolves, but only on a 406, so other
            // replies skip the lookup.
            val env = rxSingle { environmentManager.getEnvironmentBySelectedOrByBuildType() }.blockingGet()
            val legacyDomain = URI.create(env.baseUrl)
            if (request.url.host == legacyDomain.host) {
                try {
                    // If the reflective write fails, the error is swallowed and the response goes
                    // back still marked 406.
                    val declaredField = Response::class.java.getDeclaredField("code")
                    declaredField.isAccessible = true
                    declaredField.set(response, 401) // Setting code to be 401
                } catch (e: Exception) {
                    //ignore
                }
            }
        }

        return response
    }


}
