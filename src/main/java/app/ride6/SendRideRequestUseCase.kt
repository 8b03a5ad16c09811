/*
 * Builds a send trip request from domain objects and posts it through the ride API, returning the
 * created Service.Send. The wallet type decides the wallet object, payment type, billing schedule
 * and mobile-money details. Order items and stops are mapped to request entities and nested in a
 * request wrapper. The call goes through the base class's modifySingle, whose codeMapper turns
 * HTTP error codes into domain failures.
 */
package app.ride6

import app.ui.factory.SendOrderItem
import com.gartara.data.entity.ride.request.AtlaxLocation
import com.gartara.data.entity.ride.request.AtlaxOrderItem
import com.gartara.data.entity.ride.request.AtlaxPaymentMethod
import com.gartara.data.entity.ride.request.AtlaxTripRequest
import com.gartara.data.entity.ride.request.AtlaxTripRequestWrapper
import com.gartara.data.entity.ride.request.AtlaxWallet
import com.gartara.data.entity.ride.request.AutoRematchRequest
import com.gartara.data.entity.ride.request.MobileMoneyRequest
import com.gartara.data.entity.ride.request.OnBehalfOfRequest
import com.gartara.data.entity.ride.request.SendDetails
import com.gartara.data.entity.ride.request.TripRequestMetaData
import com.gartara.data.repository.ride.data.RideAtlaxApi
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Contact
import com.gartara.domain.entity.ride.OrderType
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.TripBillingSchedule
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.wallet.WalletType
import app.di.injection.BaseRemoteDataSource
import io.reactivex.Single
import java.util.Locale

/**
 * Extends BaseRemoteDataSource to reuse modifySingle and unknownError for response handling.
 */
internal class SendRideRequestUseCase(private val rideApi: RideAtlaxApi) : BaseRemoteDataSource() {

    // Cash trips are billed at the end, every other wallet at the start
    private fun billingScheduleFor(walletType: WalletType): String = when (walletType) {
        WalletType.CASH -> TripBillingSchedule.END.getRemoteValue()
        else -> TripBillingSchedule.START.getRemoteValue()
    }

    fun requestSendRide(
        rideType: RideType,
        pickUp: Location,
        destination: Location,
        wallet: Wallet,
        driverReferenceNumber: Int?,
        sender: Contact,
        recipient: Contact,
        pickUpInstructions: String?,
        deliveryInstructions: String?,
        packageDescription: String?,
        priceEstimateId: Int,
        priceEstimatePolyline: String?,
        currentPhoneNumber: String,
        centralWalletUUID: String?,
        businessReason: String?,
        ordersDetails: List<SendOrderItem>,
        stops: List<Location>,
        businessRequestUUID: String?,
        useMLDispatch: Boolean
    ): Single<Service.Send> {
        // A null driver reference means automatic assignment (regular send). A given reference
        // makes this a paired send with that driver, which also changes how 404 and 422 responses
        // are mapped.
        val isAutomaticAssignment = driverReferenceNumber == null
        // The collaboration UUID is only sent for business wallets; for any other type it is null
        // in both the metadata and the top-level field, even when businessRequestUUID is given.
        val collabUUID = if (wallet.walletType == WalletType.BUSINESS) businessRequestUUID else null
        val billingSchedule = billingScheduleFor(wallet.walletType)

        // Wallet types not listed here, the mobile-money ones among them, send no wallet object,
        // and business wallets repeat their uuid in both id fields.
        val walletObj = when (wallet.walletType) {
            WalletType.CASH -> AtlaxWallet("0", null, null)
            WalletType.CREDIT, WalletType.VOUCHER -> AtlaxWallet("0", wallet.uuid, null)
            WalletType.BUSINESS -> AtlaxWallet("0", wallet.uuid, wallet.uuid)
            else -> null
        }

        // Voucher trips go with the cash payment type while credit and business go as wallet, and
        // any unlisted type falls back to its accountKey.
        val paymentType = when (wallet.walletType) {
            WalletType.CASH, WalletType.VOUCHER -> "cash"
            WalletType.CREDIT, WalletType.BUSINESS -> "wallet"
            WalletType.MPESA, WalletType.MTN, WalletType.FLEXIPAY -> "mobile_money"
            else -> wallet.walletType.accountKey
        }

        // The phone number is sent without its leading plus sign, e.g. "+123456" becomes "123456";
        // substringAfter returns the whole string when there is no "+".
        val mobileMoneyDetails = when (wallet.walletType) {
            WalletType.MPESA -> MobileMoneyRequest(currentPhoneNumber.substringAfter("+"), "safaricom")
            WalletType.MTN -> MobileMoneyRequest(currentPhoneNumber.substringAfter("+"), "mtn_direct")
            WalletType.FLEXIPAY -> MobileMoneyRequest(currentPhoneNumber.substringAfter("+"), "flexipay")
            else -> null
        }

        // The sender is reported as the person the trip is requested on behalf of.
        val request = OnBehalfOfRequest(name = sender.name, phone = sender.phoneNumber)

        val orderItems = mutableListOf<AtlaxOrderItem>()
        // Null order ids are sent as empty strings, and each delivery status is converted to its
        // remote value.
        ordersDetails.mapTo(orderItems) {
            it.let {
                AtlaxOrderItem(
                    it.description,
                    it.recipientName,
                    it.recipientPhoneNumber,
                    it.senderName,
                    it.senderPhoneNumber,
                    it.pickupInfo,
                    it.deliveryInfo,
                    it.deliveryStatus.getRemoteValue(),
                    it.orderId.orEmpty()
                )
            }
        }

        val stopLocations = mutableListOf<AtlaxLocation>()
        // Stops keep the order of the given list.
        stops.mapTo(stopLocations) {
            AtlaxLocation(
                latitude = it.latitude,
                longitude = it.longitude,
                address = it.address
            )
        }

        // The vehicle subtype comes from the ride type's default tier, auto rematch is fixed to
        // false, and the mapped response is cast to Service.Send.
        return modifySingle(rideApi.orderRide(AtlaxTripRequestWrapper(AtlaxTripRequest(
            AtlaxPaymentMethod(walletObj, null, paymentType, billingSchedule, mobileMoneyDetails),
            AtlaxLocation(pickUp.latitude, pickUp.longitude, pickUp.address),
            AtlaxLocation(destination.latitude, destination.longitude, destination.address),
            pickUp.address,
            destination.address,
            rideType.vehicleType,
            rideType.getDefaultTierType().vehicleSubtype,
            if (!isAutomaticAssignment) OrderType.PAIRED_SEND.toString().toLowerCase(Locale.ROOT) else OrderType.REGULAR_SEND.toString().toLowerCase(Locale.ROOT),
            driverReferenceNumber.toString(),
            SendDetails(
                packageDescription = packageDescription.orEmpty(),
                senderName = sender.name,
                senderPhoneNumber = sender.phoneNumber,
                recipientName = recipient.name,
                recipientPhoneNumber = recipient.phoneNumber,
                pickupInfo = pickUpInstructions.let {
                    // Null or empty instructions are sent as "N/A", e.g. "" becomes "N/A".
                    // Drop-off info below follows the same rule.
                    if (it.isNullOrEmpty())
                        "N/A"
                    else
                        it
                },
                dropoffInfo = deliveryInstructions.let {
                    if (it.isNullOrEmpty())
                        "N/A"
                    else
                        it
                }
            ),
            TripRequestMetaData(
                priceEstimateId,
                priceEstimatePolyline,
                centralWalletUUID,
                businessReason,
                collabUUID,
                useMLDispatch
            ),
            collabUUID,
            request,
            orderItems,
            stopLocations,
            AutoRematchRequest(autoRematch = false)
        ))), codeMapper = {
            // A paired send whose driver cannot be found gets its own failure
            if (!isAutomaticAssignment && (it == 404 || it == 422)) {
                // The non-null assertion holds because this branch only runs for a paired send,
                // where a driver reference was given.
                Failure.DriverNotFound(driverReferenceNumber!!)
            } else {
                // Other codes, and every code on an automatic-assignment request, fall back to the
                // base class's unknown error.
                unknownError()
            }
        }).map { it as Service.Send }
    }
}
