/*
 * Flattens a ride service into one order record holding pickup and drop-off coordinates and
 * addresses, order id and vehicle type.
 */
package app.request.model

import com.gartara.domain.entity.ride.Service

class RideOrderRequest(
    val typeOfOrder: String,
    val pickUpLatitude: Double,
    val pickUpLongitude: Double,
    val pickUpAddress: String,
    val dropOffLatitude: Double,
    val dropOffLongitude: Double,
    val dropOffAddress: String,
    val orderId: String,
    val vehicleType: String
) {
  /**
   * typeOfOrder is the RideKind constant's name, "PAIR" or "NORMAL". Origin fills the pick-up
   * fields and destination fills the drop-off fields.
   */
  constructor(service: Service.Ride) : this(
      typeOfOrder = service.toRideKind().toString(),
      pickUpLatitude = service.origin.latitude,
      pickUpLongitude = service.origin.longitude,
      pickUpAddress = service.origin.address,
      dropOffLatitude = service.destination.latitude,
      dropOffLongitude = service.destination.longitude,
      dropOffAddress = service.destination.address,
      orderId = service.id,
      vehicleType = service.type.name
  )
}
