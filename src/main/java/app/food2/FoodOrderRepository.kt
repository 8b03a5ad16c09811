/*
 * Wraps FoodApi calls as Rx Singles through modifySingle, turning server responses into domain
 * values and Failures. Delivery checks reduce to a city id, and estimation and manual dispatch
 * acknowledgement pass failures through mappers that turn specific Failure.Error reason codes into
 * dedicated Failure types.
 */
package app.food2

import com.gartara.data.entity.food.request.FoodOrderEstimationRequest
import com.gartara.data.entity.food.request.FoodOrderRequest
import com.gartara.data.entity.ride.request.LocationRequest
import com.gartara.data.repository.food.data.FoodApi
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.food.DeliveryLocationVerification
import com.gartara.domain.entity.food.FoodOrder
import com.gartara.domain.entity.food.FoodOrderEstimation
import com.gartara.domain.entity.food.Menu
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Service

import io.reactivex.Completable
import io.reactivex.Single

import app.di.injection.BaseRemoteDataSource

class FoodOrderRepository(
    private val api: FoodApi
) : BaseRemoteDataSource() {

    /**
     * Used only by estimateOrder; any failure that is not a Failure.Error, or whose reason is not
     * one of these codes, is passed through unchanged.
     */
    private object RestaurantFailureMapper : (Failure) -> Failure {
        override fun invoke(failure: Failure): Failure {
            return when {
                failure is Failure.Error && (
                        failure.reason == "RESTAURANT_DISABLED" ||
                                failure.reason == "RESTAURANT_CLOSED"
                        ) -> Failure.RestaurantClosed()
                failure is Failure.Error && failure.reason == "DELIVERY_LOCATION_OUTSIDE_MERCHANT_SERVICE_AREAS" -> Failure.OutOfDeliveryArea()
                else -> failure
            }
        }
    }

    fun checkDeliveryLocation(
        location: Location,
        cityId: Int?,
        countryId: Int?,
        merchantId: String?
    ): Single<Int> {
        // Coordinates go as separate latitude and longitude; the optional ids are passed through
        // as given.
        return modifySingle(
            api.checkDeliveryLocation(location.latitude, location.longitude, cityId, countryId, merchantId)
        ).map { verification -> verifyDeliveryCity(merchantId, verification) }
    }

    /**
     * Throwing inside the map call surfaces the Failure as the Single's error.
     */
    private fun verifyDeliveryCity(
        merchantId: String?,
        verification: DeliveryLocationVerification
    ): Int {
        // Order matters: an undeliverable location fails as OutsideGeofenceZone even if the
        // merchant is also unavailable. Example: deliveryAvailable true, merchantAvailable false
        // and a null merchantId returns cityId, since the merchant check is skipped without an id.
        if (!verification.deliveryAvailable) throw Failure.OutsideGeofenceZone()
        if (!verification.merchantAvailable && !merchantId.isNullOrEmpty()) throw Failure.TooFarFromRestaurant()
        return verification.cityId
    }

    fun estimateOrder(
        deliveryLocation: Location,
        merchantId: String?,
        items: List<Menu>
    ): Single<FoodOrderEstimation> {
        val request = FoodOrderEstimationRequest(
            destination = LocationRequest(deliveryLocation),
            merchantId = merchantId,
            items = items.map { FoodOrderEstimationRequest.MenuRequest(it) }
        )
        return modifySingle(api.getEstimation(request), failureMapper = RestaurantFailureMapper)
    }

    fun placeOrder(request: FoodOrderRequest): Single<Service.Food> {
        return modifySingle(api.placeOrder(request))
    }

    fun fetchFoodOrder(foodOrderId: String): Single<FoodOrder> {
        return modifySingle(api.getFoodOrder(foodOrderId))
    }

    private object RideStateFailureMapper : (Failure) -> Failure {
        override fun invoke(failure: Failure): Failure {
            return when {
                failure is Failure.Error && failure.reason == "INVALID_RIDE_STATE_TRANSITION" -> Failure.InvalidRideState
                else -> failure
            }
        }
    }

    fun acknowledgeManualDispatch(orderId: String): Completable {
        // The response value is discarded by ignoreElement; callers see only completion, or
        // InvalidRideState for an INVALID_RIDE_STATE_TRANSITION reason.
        return modifySingleSuccess(api.manualDispatchAcknowledged(orderId), failureMapper = RideStateFailureMapper)
            .ignoreElement()
    }
}
