/*
 * Reports app metadata and the current user to analytics, then loads the user into the remote flag
 * source. It requests metadata with the country code from GetTokenUseCase. It then loads the local
 * user, the card-payment flag and the country/city together and sends one AnalyticsUser event. The
 * whole chain is subscribed on the IO scheduler.
 */
package app.injection.services

import analytics.CompositeAnalyticsProvider
import app.flags.RemoteFlagSource
import app.repository.ConfigurationRepository2
import app.request.model.AnalyticsUser
import app.user.GetLocalUserUseCase
import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.configuration.MetaData
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxCompletable

class SendMetaDataAndAnalyticsUseCase(
    private val configurationRepository: ConfigurationRepository2,
    private val getFcmIdUseCase: GetTokenUseCase,
    private val analyticsService: CompositeAnalyticsProvider,
    private val featureFlagManager: RemoteFlagSource,
    private val userUseCase: GetLocalUserUseCase,

    ) {

    fun invoke(params: Unit): Completable {
        // If fetching the code or the first metadata request fails, metadata is requested again
        // with an empty string, so only that second request's error ends the chain.
        return getFcmIdUseCase.fetchToken(Unit)
            .flatMap { token -> configurationRepository.getMetaData(token) }
            .onErrorResumeNext { _ -> configurationRepository.getMetaData("") }
            .flatMap { metaData ->
                Single.zip(
                    userUseCase.invoke(Unit),
                    configurationRepository.isCardPaymentEnabled(),
                    configurationRepository.getCountryCity(),
                    { user, isCardPaymentEnabled, city ->
                        Triple(user, isCardPaymentEnabled, city)
                    }
                )
                    .map { metaData to it }
            }
            .flatMapCompletable { m: Pair<MetaData, Triple<User, Boolean, CountryCity>> ->
                val metaData = m.first
                val (user, isCardPaymentEnabled, city) = m.second
                // The event is sent only when this completable is subscribed, and the flag step
                // starts only after it completes.
                Completable.create { emitter ->
                    analyticsService.trackEvent(
                        AnalyticsUser(user, metaData, city.countryIsoCode, isCardPaymentEnabled)
                    )
                    emitter.onComplete()
                }.andThen(
                    user.id?.let {
                        rxCompletable {
                            featureFlagManager.getUser(it)
                        }
                    } ?: Completable.complete()
                )
            }
            .subscribeOn(Schedulers.io())

    }
}
