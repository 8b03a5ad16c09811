/*
 * Adds fixed client and device headers to each request passing through, plus a bearer token from
 * the auth manager unless the request's shouldNotAuthed header is "true". The token lookup blocks
 * the calling thread. A user who is not in the database, or an unauthorized token failure, gives
 * an empty token and no Authorization header. Any other failure is raised as an IOException.
 */
package app.net

import android.os.Build
import com.gartara.auth_api.AuthManager
import com.gartara.auth_api.domain.TokenGenerationFailure
import com.gartara.domain.entity.base.Failure
import dagger.Lazy
import io.reactivex.Single
import io.reactivex.SingleSource
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class TokenInterceptor(private val authManager: Lazy<AuthManager>) : Interceptor {


    /**
     * Turns the two "no usable token" failures into an empty string, so the request still goes out
     * without auth, and passes every other error on unchanged.
     */
    private fun recoverFromAuthError(it: Throwable): SingleSource<out String> {
        return when (it) {
            is Failure.NotInDatabase, is TokenGenerationFailure.Unauthorized -> {
                Single.just("")
            } else -> Single.error(it)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val accessToken = try {
            rxSingle { authManager.get().interactor.getAccessToken().orEmpty() }
                .onErrorResumeNext {
                    recoverFromAuthError(it)
                }.blockingGet()
        } catch (e: Exception) {
            // Other errors are wrapped because OkHttp reports an interceptor's IOException to the
            // caller as a failed call.
            throw IOException(e)
        }

        val domainRequest: Request = chain.request()

        val builder: Request.Builder = domainRequest.newBuilder()
            .header("Accept", "application/json")
            .header("App-Type", "passenger")
            .header("app-version", "8.0.8")
            .header("x-app-vsn", "Android/8.0.8")
            .header("device-device", Build.DEVICE)
            .header("device-model", Build.MODEL)
            .header("device-product", Build.PRODUCT)
            .header("os-version", Build.VERSION.RELEASE)
            .method(domainRequest.method, domainRequest.body)

        // The marker is only read, not removed, so it still goes out with the request. For
        // example, "true" plus a stored token sends the request with no Authorization header.
        val shouldNotAuthed = domainRequest.headers["shouldNotAuthed"] == "true"

        if (accessToken.isNotEmpty() && !shouldNotAuthed) {
            builder.header("Authorization", "Bearer $accessToken")
        }

        val request = builder.build()
        return chain.proceed(request)
    }


}
