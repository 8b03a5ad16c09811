/*
 * Runs start-up configuration, then the metadata and analytics report, and turns the outcome into
 * a SplashResult paired with the city. The two steps run in sequence, so a failed report fails the
 * whole result. Every error is first recorded as an analytics user property. Known failures then
 * map to SplashResult values with a null city, and any other error passes through.
 */
package app.injection.services

import analytics.CompositeAnalyticsProvider
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.CheckVersion
import com.gartara.domain.entity.configuration.CountryCity
import app.analytics3.SplashAnalytics
import io.reactivex.Single

class SplashInitWithAnalyticsUseCase(
    private val getSplashInitUseCase: GetSplashInitUseCase,
    private val analyticsService: CompositeAnalyticsProvider,
    private val sendMetaDataAndAnalyticsUseCase: SendMetaDataAndAnalyticsUseCase

) {

    fun execute(
        params: Unit
    ): Single<Pair<SplashResult, CountryCity?>> {
        // Errors from either step reach the handlers at the end of this chain, including the
        // Failure.ForceUpdate thrown for a forced update. A Failure.Timeout is logged as a screen
        // timeout and anything else as a screen error.
        return getSplashInitUseCase.execute(Unit)
            .flatMap { pair: Pair<CheckVersion, CountryCity> ->
                sendMetaDataAndAnalyticsUseCase.invoke(Unit)
                    .toSingle { pair }
            }
            .flatMap { pair: Pair<CheckVersion, CountryCity> ->
                Single.fromCallable<Pair<SplashResult, CountryCity?>> {
                    val version = pair.first
                    val city = pair.second
                    // SUGGEST and FORCE both map to ForceOrSuggestUpdate carrying the version
                    // check, and the city is kept.
                    when (version.status) {
                        CheckVersion.CheckVersionStatus.SUGGEST,
                        CheckVersion.CheckVersionStatus.FORCE -> {

                            SplashResult.ForceOrSuggestUpdate(version) to city
                        }
                        // DO_NOTHING yields NoAction, so start-up goes on with the city.
                        CheckVersion.CheckVersionStatus.DO_NOTHING -> {
                            SplashResult.NoAction to city
                        }
                    }
                }
            }
            .doOnError { e ->
                when (e) {
                    is Failure.Timeout -> analyticsService.setUserProperty(
                        SplashAnalytics.screenTimeout()
                    )
                    else -> analyticsService.setUserProperty(
                        SplashAnalytics.screenError(e)
                    )
                }
            }
            .onErrorResumeNext { e ->
                when (e) {
                    is Failure.NotSupportedCountry -> Single.just(
                        SplashResult.NotSupportedCountry to null
                    )
                    is Failure.ForceUpdate -> Single.just(
                        SplashResult.ForceOrSuggestUpdate(e.checkVersion) to null
                    )
                    is Failure.GpsDetectError -> Single.just(
                        SplashResult.GpsDetectError to null
                    )
                    is Failure.BlockedUser -> Single.just(
                        SplashResult.BlockedUser to null
                    )
                    else -> Single.error(e)
                }
            }
    }

}
