/*
 * Moves a business trip request between Android components by flattening it into a Parcel and
 * rebuilding it field by field. The secondary constructor reads values in exactly the order
 * writeToParcel writes them, so the two must always change together. CREATOR sends platform
 * unparceling into that constructor. Nested delivery items use the same pattern and come after the
 * request's own fields, as a count followed by each item. Three helpers derive flags from the lock
 * settings, the status and the item list.
 */
package com.gartara.domain.entity.business_trip

import android.os.Parcel
import android.os.Parcelable
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.OrderType
import com.gartara.domain.entity.ride.TierType
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * Enum fields are parcelled as their names, booleans as 0 or 1, and lists as a size prefix
 * followed by the entries.
 */
data class BusinessRequest(
    val requestUUID: String,
    val individualUUID: String,
    val city: String,
    val country: String,
    val status: BusinessRequestState,
    val pairingId: Int?,
    val tierType: TierType,
    val pickupLocation: Location,
    val dropOffLocation: Location,
    val businessWalletId: String,
    val centralWalletId: String,
    val priceEstimateId: Int,
    val priceEstimatePolyline: String?,
    val tripNote: String,
    val isRequestOwner: Boolean,
    val expiryDate: Date,
    val createdAt: Date,
    val minPrice: Double,
    val maxPrice: Double,
    val currency: String,
    val requesterName: String,
    val requesterPhoneNumber: String,
    val requesterImage: String,
    val lockTiers: Boolean,
    val lockLocation: Boolean,
    val allowedTiers: List<TierType>,
    val orderType: OrderType ,
    val businessDeliveryItems: List<BusinessDeliveryItem>
) : Parcelable {
    /**
     * Reads are positional and untagged. If a field is added, removed or moved in writeToParcel
     * without the same change here, every later read shifts. A null string read becomes an empty
     * string, so a missing enum name makes valueOf throw IllegalArgumentException instead of
     * producing null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        BusinessRequestState.valueOf(parcel.readString().orEmpty()),
        // A presence flag precedes the value; 0 means no pairing id was written
        if (parcel.readInt() == 0) null else parcel.readInt(),
        TierType.valueOf(parcel.readString().orEmpty()),
        parcelableCreator<Location>().createFromParcel(parcel),
        parcelableCreator<Location>().createFromParcel(parcel),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString().orEmpty(),
        parcel.readInt().let{
            // Any nonzero int counts as true, matching the 1 that writeToParcel writes.
            it != 0
        },
        parcel.readSerializable() as Date,
        parcel.readSerializable() as Date,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt().let{
            it != 0
        },
        parcel.readInt().let{
            it != 0
        },
        mutableListOf<TierType>().apply {
            // The size prefix written by writeToParcel sets how many tier names are read. For
            // example, 2 consumes two strings before orderType is read.
            val allowedTiersSize = parcel.readInt()
            repeat(allowedTiersSize) {
                add(TierType.valueOf(parcel.readString().orEmpty()))
            }
        },
        OrderType.valueOf(parcel.readString().orEmpty()),
        mutableListOf<BusinessDeliveryItem>().apply {
            // Inside this apply the int read is this, the number of delivery items to rebuild. A
            // count of 0 gives an empty list, so isDeliveryOrder returns false.
            parcel.readInt().apply {
                repeat(this) {
                    add(BusinessDeliveryItem(parcel))
                }
            }
        },
        )

    /**
     * The write order here is the format the Parcel constructor depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestUUID)
        parcel.writeString(individualUUID)
        parcel.writeString(city)
        parcel.writeString(country)
        parcel.writeString(status.name)
        // A pairingId of 7 writes 1 and then 7. A null writes only 0, and the constructor then
        // skips the second read.
        pairingId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(tierType.name)
        pickupLocation.writeToParcel(parcel, flags)
        dropOffLocation.writeToParcel(parcel, flags)
        parcel.writeString(businessWalletId)
        parcel.writeString(centralWalletId)
        parcel.writeInt(priceEstimateId)
        // This is the only string the constructor reads back without orEmpty, so a null polyline
        // stays null after a round trip.
        parcel.writeString(priceEstimatePolyline)
        parcel.writeString(tripNote)
        parcel.writeInt(isRequestOwner.let {
            when (it) {
                true -> 1
                false -> 0
            }
        })
        // Dates go through Java serialization, and the constructor casts them back to Date.
        parcel.writeSerializable(expiryDate)
        parcel.writeSerializable(createdAt)
        parcel.writeDouble(minPrice)
        parcel.writeDouble(maxPrice)
        parcel.writeString(currency)
        parcel.writeString(requesterName)
        parcel.writeString(requesterPhoneNumber)
        parcel.writeString(requesterImage)
        parcel.writeInt(lockTiers.let {
            when (it) {
                true -> 1
                false -> 0
            }
        })
        parcel.writeInt(lockLocation.let {
            when (it) {
                true -> 1
                false -> 0
            }
        })
        parcel.writeInt(allowedTiers.size)
        allowedTiers.forEach {
            parcel.writeString(it.name)
        }
        parcel.writeString(orderType.name)
        // Each item writes six strings and then its location, matching BusinessDeliveryItem's
        // Parcel constructor.
        parcel.writeInt(businessDeliveryItems.size)
        businessDeliveryItems.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BusinessRequest> {
        override fun createFromParcel(parcel: Parcel): BusinessRequest {
            return BusinessRequest(parcel)
        }

        override fun newArray(size: Int): Array<BusinessRequest?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns true only when tiers are locked and the status is APPROVED. Locked tiers on any
     * other status give false.
     */
    fun approvedLockTier() = lockTiers && status == BusinessRequestState.APPROVED

    fun approvedLockLocation() = lockLocation && status == BusinessRequestState.APPROVED

    /**
     * Whether this is a delivery comes from the presence of items, not from orderType.
     */
    fun isDeliveryOrder() = businessDeliveryItems.isNotEmpty()

    data class BusinessDeliveryItem(
        val packageDetails: String,
        val instruction: String,
        val recipientName: String,
        val recipientPhoneNumber: String,
        val senderName: String,
        val senderPhoneNumber: String,
        val location: Location
    ) : Parcelable {
        // Reads fields in the order writeToParcel below writes them; the trailing Location is read
        // by its own creator.
        constructor(parcel: Parcel) : this(
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcelableCreator<Location>().createFromParcel(parcel),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(packageDetails)
            parcel.writeString(instruction)
            parcel.writeString(recipientName)
            parcel.writeString(recipientPhoneNumber)
            parcel.writeString(senderName)
            parcel.writeString(senderPhoneNumber)
            location.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        // Lets the outer constructor and platform code rebuild items from a Parcel.
        companion object CREATOR : Parcelable.Creator<BusinessDeliveryItem> {
            override fun createFromParcel(parcel: Parcel): BusinessDeliveryItem {
                return BusinessDeliveryItem(parcel)
            }

            override fun newArray(size: Int): Array<BusinessDeliveryItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
