/*
 * Reads the profile phone number on the IO scheduler within five seconds and registers it as the
 * analytics user id.
 */
package app.injection.services

import analytics.CompositeAnalyticsProvider
import app.repository.UserProfileRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class GetUserIdUseCase(
    private val tokenProvider: UserProfileRepository,
    private val analyticsService: CompositeAnalyticsProvider,
) {
    fun execute(params: Unit): Single<String> {
        // Any error, a timeout included, becomes an empty string, so callers never see a failure
        // and no user id is set on that path.
        return tokenProvider.getPhoneNumber()
            .subscribeOn(Schedulers.io())
            .timeout(5, TimeUnit.SECONDS)
            .doOnSuccess { analyticsService.setUserId(it) }
            .onErrorResumeNext { Single.just("")}
    }
}
