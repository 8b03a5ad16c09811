/*
 * Fetches the profile country code on the IO scheduler. Each attempt fails after ten seconds, and
 * the request is resubscribed once after a first error.
 */
package app.injection.services

import app.repository.UserProfileRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class GetTokenUseCase(private val tokenProvider: UserProfileRepository) {
    fun fetchToken(params: Unit): Single<String> {
        return tokenProvider.getCountryCode()
            .subscribeOn(Schedulers.io())
            .timeout(10, TimeUnit.SECONDS)
            .retry(1)
    }
}
