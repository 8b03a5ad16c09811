/*
 * Defines the send-delivery contract on top of the generic ride repository for Service.Send: price
 * estimates, availability, placing, confirming, cancelling and resetting a package delivery.
 */
package app.repository

import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Contact
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.TripSelectedPriceEstimate
import com.gartara.domain.entity.wallet.Wallet

import app.ui.factory.SendOrderItem

import io.reactivex.Completable
import io.reactivex.Single

interface SendDeliveryRepository : GeneralRideRepository<Service.Send> {

    fun getSelectedPriceEstimate(): Single<TripSelectedPriceEstimate>
    fun reset(): Completable
    fun cancel(): Completable

    fun checkAvailability(): Single<Boolean>
    /**
     * Places a delivery from the pickup, destination, contact, pricing, business and order details
     * and emits the created Service.Send; driverId is the only nullable input.
     */
    fun sendPackage(
        wallet: Wallet,
        pickUp: Location,
        sender: Contact,
        pickUpInstructions: String,
        destination: Location,
        recipient: Contact,
        deliveryInstructions: String,
        packageDetails: String,
        driverId: Int?,
        priceEstimateId: Int,
        priceEstimatePolyline: String,
        currentPhoneNumber: String,
        centralWalletUUID: String,
        businessReason: String,
        ordersDetails: List<SendOrderItem>,
        stops: List<Location>,
        businessRequestApprovalUUID: String,
        useMLDispatch: Boolean
    ): Single<Service.Send>

    /**
     * Takes the chosen price estimate, the same type that getSelectedPriceEstimate emits.
     */
    fun confirmEstimate(details: TripSelectedPriceEstimate): Completable
}
