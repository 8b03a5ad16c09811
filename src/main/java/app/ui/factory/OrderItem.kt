/*
 * Holds one delivery order's text fields, status and id. It flattens them to a Parcel as nine
 * strings so the order can be passed between Android components.
 */
package app.ui.factory

import android.os.Parcel
import android.os.Parcelable
import com.gartara.domain.entity.ride.SendDropOffStatus
import java.util.UUID

data class OrderItem(
    val description: String,
    val recipientPhoneNumber: String,
    val senderPhoneNumber: String,
    val recipientName: String,
    val senderName: String,
    val pickupInfo: String,
    val deliverInfo: String,
    val deliveryStatus: SendDropOffStatus = SendDropOffStatus.UNDELIVERED,
    val orderId: String = UUID.randomUUID().toString()
) : Parcelable {
    /**
     * Reads the strings in exactly the order writeToParcel writes them. Each !! throws on a null
     * string, and valueOf throws on an unknown status name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        SendDropOffStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!
    ) {
    }

    /**
     * The status is written by its enum name and orderId as it stands, so a copy rebuilt from the
     * parcel keeps the same id instead of drawing a new random UUID.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(recipientPhoneNumber)
        parcel.writeString(senderPhoneNumber)
        parcel.writeString(recipientName)
        parcel.writeString(senderName)
        parcel.writeString(pickupInfo)
        parcel.writeString(deliverInfo)
        parcel.writeString(deliveryStatus.name)
        parcel.writeString(orderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderItem> {
        override fun createFromParcel(parcel: Parcel): OrderItem {
            return OrderItem(parcel)
        }

        override fun newArray(size: Int): Array<OrderItem?> {
            return arrayOfNulls(size)
        }
    }

}
