/*
 * Holds the mutable state of a send order: pickup, an ordered list of drop-offs, wallet and
 * price-estimate data, the sender, and business-request settings. Callers fill the fields step by
 * step, then call the two mapping methods to turn each drop-off into one outgoing item. Both
 * methods merge that drop-off's package, instruction and receiver with the single shared sender.
 * They return an empty list while sender is null.
 */
package app.map.marker

import app.send.state.SendDropOffDataHolder
import app.ui.factory.OrderItem as SendOrderItem
import com.gartara.domain.entity.business_trip.BusinessRequest
import com.gartara.domain.entity.place.PlaceDetails
import com.gartara.domain.entity.ride.Contact
import com.gartara.domain.entity.wallet.WalletType

data class SendFlowRequest(
        var serviceId: String = "",
        var multiDropOffs: MutableList<SendDropOffDataHolder> = mutableListOf(),
        var pickup: PlaceDetails? = null,
        var walletType: WalletType? = null,
        var walletId: String? = null,
        var currency: String? = null,
        var priceEstimateID: Int? = null,
        var polylineEstimate: String? = null,
        var min: Double? = null,
        var max: Double? = null,
        var sender: Contact? = null,
        var sbNumber: Int? = null,
        var businessNotes: String? = null,
        var polyLine: String? = null,

        var businessRequestID: String? = null,

        var useBusinessRequestByDefault: Boolean = false,
        var businessForceSelected: Boolean = false
) {

    /**
     * Makes one item per drop-off, in list order. A missing receiver name or phone becomes an
     * empty string. Location comes from that drop-off's placeDetails.
     */
    fun toBusinessDeliveryItems() = sender?.let { senderC ->
        (multiDropOffs.map {
            BusinessRequest.BusinessDeliveryItem(
                    packageDetails = it.packageDetails,
                    instruction = it.instruction.orEmpty(),
                    recipientName = it.receiver?.name.orEmpty(),
                    recipientPhoneNumber = it.receiver?.phoneNumber.orEmpty(),
                    senderName = senderC.name,
                    senderPhoneNumber = senderC.phoneNumber,
                    location = it.placeDetails.location
            )
        }
                )
    } ?: emptyList()

    /**
     * The same mapping for SendOrderItem: packageDetails goes to description and instruction to
     * deliverInfo. pickupInfo is always an empty string.
     */
    fun toDeliveryRequests() = sender?.let { sender ->
        (multiDropOffs.map {
            SendOrderItem(
                    description = it.packageDetails,
                    recipientName = it.receiver?.name ?: "",
                    recipientPhoneNumber = it.receiver?.phoneNumber ?: "",
                    senderPhoneNumber = sender.phoneNumber,
                    senderName = sender.name,
                    pickupInfo = "",
                    deliverInfo = it.instruction ?: ""
            )
        })
    } ?: emptyList()

    /**
     * Null while multiDropOffs is empty.
     */
    val firstMultiDropOff: SendDropOffDataHolder? get() = multiDropOffs.firstOrNull()
}
