/*
 * Turns a service's type and current state into one analytics user property and passes it to the
 * composite provider. trackService branches first on the known service type and casts the service
 * to the matching subclass. It then branches on the ride or send state, or on the food order
 * state. Each handled case wraps locations, vehicle, merchant or parcel data and passes the result
 * of a RideAnalytics, SendAnalytics or FoodEvents call to setUserProperty. The class keeps no
 * state of its own, so calls may come in any order, and tracking the same state twice sets the
 * property twice.
 */
package app.di.providers2

import analytics.CompositeAnalyticsProvider
import app.analytics3.FoodEvents
import app.analytics3.RideAnalytics
import app.analytics3.SendAnalytics
import app.request.model.LocationInfo
import app.request.model.AnalyticsMerchant
import app.request.model.ParcelDelivery
import app.request.model.VehicleInfo
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.food.FoodDetails
import com.gartara.domain.entity.ride.Service

/**
 * Only the composite provider and the food event builder are injected; ride and send payloads come
 * from calls made through the RideAnalytics and SendAnalytics type names.
 */
class ServiceAnalyticsTracker(
    private val analyticsService: CompositeAnalyticsProvider,
    private val foodAnalyticsEventManager: FoodEvents
) {

    fun trackService(service: Service) {
        // Each branch casts the service to the subclass for its type, so toKnownServiceType must
        // agree with the runtime subclass or the cast throws ClassCastException.
        when (service.toKnownServiceType()) {
            KnownServiceTypes.RIDE -> {
                val rideService = service as Service.Ride

                // Only the states listed here record anything; every other state falls to the else
                // branch and is ignored.
                when (rideService.state) {
                    Service.State.ACCEPTED -> {
                        // The accepted, arrived, picked-up and driver-cancelled cases all use
                        // safeVehicle!!, so a ride in one of these states without a vehicle makes
                        // trackService throw NullPointerException instead of recording.
                        analyticsService.setUserProperty(
                            RideAnalytics.trackDriverOngoing(
                                LocationInfo(rideService.origin),
                                LocationInfo(rideService.destination),
                                VehicleInfo(rideService.safeVehicle!!)
                            )
                        )
                    }
                    Service.State.ARRIVED -> {
                        analyticsService.setUserProperty(
                            RideAnalytics.trackDriverArrived(
                                LocationInfo(rideService.origin),
                                LocationInfo(rideService.destination),
                                VehicleInfo(rideService.safeVehicle!!)
                            )
                        )
                    }
                    Service.State.PICKEDUP -> {
                        analyticsService.setUserProperty(
                            RideAnalytics.trackDriverOnTrip(
                                LocationInfo(rideService.origin),
                                LocationInfo(rideService.destination),
                                VehicleInfo(rideService.safeVehicle!!)
                            )
                        )
                    }
                    Service.State.DRIVERCANCELLED -> {
                        analyticsService.setUserProperty(
                            RideAnalytics.trackDriverCancelRide(
                                LocationInfo(rideService.origin),
                                LocationInfo(rideService.destination),
                                VehicleInfo(rideService.safeVehicle!!)
                            )
                        )
                    }
                    // A rejection may come without a vehicle, so the vehicle is passed as nullable
                    // here rather than forced.
                    Service.State.DRIVERREJECTED -> {
                        analyticsService.setUserProperty(
                            RideAnalytics.trackDriverRejectRide(
                                LocationInfo(rideService.origin),
                                LocationInfo(rideService.destination),
                                rideService.safeVehicle?.let { VehicleInfo(it) })
                        )
                    }
                    // A passenger cancellation sends only origin and destination, with no vehicle
                    // data.
                    Service.State.PASSENGERCANCELLED -> {
                        analyticsService.setUserProperty(
                            RideAnalytics.trackPassengerCancelRide(
                                LocationInfo(rideService.origin),
                                LocationInfo(rideService.destination)
                            )
                        )
                    }
                    // Both manual dispatch states are reported as the same "no driver available"
                    // property.
                    Service.State.MANUALDISPATCHACKNOWLEDGED,
                    Service.State.MANUALDISPATCH -> {
                        analyticsService.setUserProperty(
                            RideAnalytics.trackSearchingDriverNotAvailable(
                                LocationInfo(rideService.origin),
                                LocationInfo(rideService.destination)
                            )
                        )
                    }
                    else -> Unit
                }

            }
            // Send payloads are built from the whole parcel service through ParcelDelivery, so no
            // vehicle null check is made here.
            KnownServiceTypes.SEND -> {
                val parcelService = service as Service.Send

                when (parcelService.state) {
                    Service.State.ACCEPTED -> {
                        analyticsService.setUserProperty(SendAnalytics.pickingPackage(ParcelDelivery(parcelService)))
                    }
                    // ARRIVED sends the same picking-package property as ACCEPTED, so analytics
                    // cannot tell these two states apart.
                    Service.State.ARRIVED -> {
                        analyticsService.setUserProperty(SendAnalytics.pickingPackage(ParcelDelivery(parcelService)))
                    }
                    Service.State.PICKEDUP -> {
                        analyticsService.setUserProperty(SendAnalytics.deliveryPackage(ParcelDelivery(parcelService)))
                    }
                    Service.State.DRIVERCANCELLED -> {
                        analyticsService.setUserProperty(SendAnalytics.gartaraCancelSend(ParcelDelivery(parcelService)))
                    }
                    Service.State.DRIVERREJECTED -> {
                        analyticsService.setUserProperty(SendAnalytics.pickingPackageReject(ParcelDelivery(parcelService)))
                    }
                    Service.State.PASSENGERCANCELLED -> {
                        analyticsService.setUserProperty(SendAnalytics.pickingPackageCancel(ParcelDelivery(parcelService)))
                    }
                    // As in the ride branch, both manual dispatch states map to one "not
                    // available" property.
                    Service.State.MANUALDISPATCHACKNOWLEDGED,
                    Service.State.MANUALDISPATCH -> {
                        analyticsService.setUserProperty(SendAnalytics.searchingForGartaraNotAvailable(ParcelDelivery(parcelService)))
                    }
                    else -> Unit
                }
            }
            KnownServiceTypes.FOOD -> {
                val foodService = service as Service.Food

                // Food orders are tracked by orderState, not by the ride-style state used in the
                // other branches.
                when (foodService.orderState) {
                    FoodDetails.OrderState.CONFIRMED,
                    FoodDetails.OrderState.PREPARED -> {
                        // Confirmed and prepared orders report the merchant as the origin plus the
                        // merchant name; a null orderId is sent as an empty string.
                        analyticsService.setUserProperty(
                            foodAnalyticsEventManager.trackOrderPreparing(
                                analyticsLocation = LocationInfo(service.destination),
                                analyticsMerchant = AnalyticsMerchant(service.origin, service.merchantInfo.name),
                                orderId = service.orderId.orEmpty()
                            )
                        )
                    }

                    FoodDetails.OrderState.WAITING_FOR_PICKUP -> {
                        // Picking up and delivering need a courier, so when gartaRa is null
                        // nothing is recorded and no exception is thrown.
                        service.gartaRa?.let { gartaRa -> analyticsService.setUserProperty(
                            foodAnalyticsEventManager.trackOrderPickingUp(
                                analyticsLocation = LocationInfo(service.destination),
                                analyticsMerchant = AnalyticsMerchant(service.origin, service.merchantInfo.name),
                                orderId = service.orderId.orEmpty(),
                                analyticsSafeVehicle = VehicleInfo(gartaRa)
                            )
                        ) }
                    }

                    FoodDetails.OrderState.PICKED_UP -> {
                        service.gartaRa?.let { gartaRa -> analyticsService.setUserProperty(
                            foodAnalyticsEventManager.trackOrderDelivering(
                                analyticsLocation = LocationInfo(service.destination),
                                analyticsMerchant = AnalyticsMerchant(service.origin, service.merchantInfo.name),
                                orderId = service.orderId.orEmpty(),
                                analyticsSafeVehicle = VehicleInfo(gartaRa)
                            )
                        ) }
                    }
                    else -> Unit
                }
            }
        }
    }
}
