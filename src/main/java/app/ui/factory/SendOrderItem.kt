package app.ui.factory

import android.os.Parcelable
import com.gartara.domain.entity.ride.SendDropOffStatus
import kotlinx.parcelize.Parcelize

/**
 * One parcel of a send order: what it is, who sends and who receives it, the pick-up and delivery
 * notes, and how far its delivery got. A new item has not been delivered and has no order id yet.
 */
@Parcelize
data class SendOrderItem(
    val description: String,
    val recipientPhoneNumber: String,
    val senderPhoneNumber: String,
    val recipientName: String,
    val senderName: String,
    val pickupInfo: String,
    val deliveryInfo: String,
    val deliveryStatus: SendDropOffStatus = SendDropOffStatus.UNDELIVERED,
    val orderId: String? = null
) : Parcelable
