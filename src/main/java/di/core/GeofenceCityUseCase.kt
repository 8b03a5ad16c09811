/*
 * Fetches a merchant count for a location. The configured country and city IDs are read first and
 * then passed with the location and merchant ID to the repository. An OutsideGeofenceZone failure
 * also sets an out-of-area analytics user property.
 */
package di.core

import analytics.CompositeAnalyticsProvider
import app.analytics3.FoodEvents
import app.repository.ConfigurationRepository2
import app.repository.FoodRepository
import app.request.model.LocationInfo
import com.gartara.domain.entity.base.Failure
import io.reactivex.Single

class GeofenceCityUseCase(
    private val foodRepository: FoodRepository,
    private val configurationRepository: ConfigurationRepository2,
    private val analyticsService: CompositeAnalyticsProvider,
    private val foodAnalyticsEventManager: FoodEvents
) {
    fun build(input: MerchantLocationParams): Single<Int> = configurationRepository.getCountryCity().flatMap { country ->
        foodRepository.getMerchantCount(input.location, country.cityId, country.countryId, input.merchantId)
    }.doOnError {
        reportOutsideGeofence(it, input)
    }

    private fun reportOutsideGeofence(
        it: Throwable,
        input: MerchantLocationParams
    ) {
        if (it is Failure.OutsideGeofenceZone) {
            analyticsService.setUserProperty(foodAnalyticsEventManager.trackOutOfArea(LocationInfo(input.location)))
        }
    }
}
