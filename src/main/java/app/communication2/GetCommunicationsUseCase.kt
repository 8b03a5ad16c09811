package app.communication2

import analytics.CompositeAnalyticsProvider
import app.analytics3.MyAccountEvents
import app.repository.CommunicationRepository
import app.repository.ConfigurationRepository2
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.communications.Communication
import io.reactivex.Single

/**
 * A page of the inbox of the user's current city; a failed load is reported to analytics with the
 * unread count and then passed on.
 */
class GetCommunicationsUseCase(
    private val communicationRepository: CommunicationRepository,
    private val configurationRepository: ConfigurationRepository2,
    private val compositeAnalyticsProvider: CompositeAnalyticsProvider
) {
    fun getCommunications(params: CommunicationPageParams): Single<PaginationObject<Communication>> =
        configurationRepository.getCountryCity()
            .flatMap { countryCity -> communicationRepository.getCommunications(params.page, countryCity.cityId) }
            .doOnError {
                compositeAnalyticsProvider.setUserProperty(
                    MyAccountEvents.communicationsLoadEvent(params.unreadCommunications, it)
                )
            }
}
