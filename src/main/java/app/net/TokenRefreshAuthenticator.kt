/*
 * Answers 401 responses for OkHttp. On a first 401 from an auth path on the janus host, it logs
 * the user out unless the request body mentions a password. On a first 401 anywhere else, it
 * refreshes the access token and retries with the new bearer header. A 401 that follows an earlier
 * response, and a failed refresh, both return null, so OkHttp hands the 401 to the caller.
 */
package app.net

import app.auth2.LogoutParams
import app.auth2.LogoutUseCase2
import com.gartara.auth_api.AuthManager
import dagger.Lazy
import core.EnvironmentManager
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.Route
import okio.Buffer
import logging.Logger2
import java.io.IOException
import java.net.URI

class TokenRefreshAuthenticator(
    private val authManager: Lazy<AuthManager>,
    private val logoutUseCase: Lazy<LogoutUseCase2>,
    private val environmentManager: EnvironmentManager,
) : Authenticator {


    override fun authenticate(route: Route?, response: Response): Request? {
        // The first challenge has no prior response. A retried request that gets a 401 again has
        // one, so it gets no second refresh.
        if (countPriorResponses(response) < 1) {
            //is auth request
            val env = rxSingle { environmentManager.getEnvironmentBySelectedOrByBuildType() }.blockingGet()
            val janus = URI.create(env.janusUrl)

            val httpUrl = response.request.url
            if (httpUrl.host == janus.host && httpUrl.encodedPath.contains("auth")) {
                val header: String? = response.request.header("Authorization")
                // An auth request sent without an Authorization header is given up at once, with
                // no logout.
                if (header == null) return@authenticate null

                try {
                    var bodyString: String? = ""
                    response.request.body?.let {
                        bodyString = it.bodyToString()
                    }

                    // A body containing "password" in any case counts as a login attempt and is
                    // left alone. A null body, and one of zero or unknown length, counts as not a
                    // login, so the user is logged out.
                    if (bodyString?.contains("password", ignoreCase = true) != true) {
                        //is not login logout the user
                        //this is blocking
                        return logoutUseCase.get().invoke(LogoutParams(true)).blockingGet()?.let {
                            // A non-null value from the blocking logout is thrown and then logged
                            // below. Either way null is returned, so the auth request is never
                            // retried.
                            throw it
                        }
                    }

                } catch (e: Exception) {
                    Logger2.error(e)
                }
                return null

            }

            return refreshAndSignRequest(response)
        }

        return null
    }


    private fun countPriorResponses(response: Response): Int {
        var mutableResponse: Response? = response.priorResponse
        var result = 0
        while (mutableResponse != null) {
            result++
            mutableResponse = mutableResponse.priorResponse
        }

        return result
    }


    private fun refreshAndSignRequest(lastResponse: Response): Request? {
        return try {
            val refreshToken: String = rxSingle { authManager.get().interactor.refreshAccessToken() }.blockingGet()
            signRequest(lastResponse.request, refreshToken)
        } catch (t: Throwable) {
            Logger2.error(t, "Failed to re-sign request")
            null
        }
    }


    private fun signRequest(request: Request, accessToken: String): Request {
        return request.newBuilder()
            .header("Authorization", "Bearer $accessToken")
            .build()
    }

    private fun RequestBody.bodyToString(): String? {
        // A length of -1 (unknown) or 0 gives null, and a failed write gives "N/A".
        if (contentLength() <= 0) return null
        var out: String? = "N/A"
        try {
            val buffer = Buffer()
            writeTo(buffer)
            out = buffer.readUtf8()
        } catch (e: IOException) {
            //ignore
        }

        return out
    }

    companion object
}
