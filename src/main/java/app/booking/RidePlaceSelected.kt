/*
 * Pairs a chosen Location with a frequent-place flag and carries both across a Parcel in a fixed
 * order.
 */
package app.booking

import android.os.Parcel
import android.os.Parcelable
import com.gartara.domain.entity.place.Location

data class RidePlaceSelected(
    val location: Location,
    val isFrequentPlace: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeParcelable(location, flags)
            // The Boolean goes as an int, 1 for true and 0 for false; createFromParcel must read
            // the location first, then this int.
            writeInt(if (isFrequentPlace) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RidePlaceSelected> =
            object : Parcelable.Creator<RidePlaceSelected> {
                override fun createFromParcel(parcel: Parcel): RidePlaceSelected {
                    return with(parcel) {
                        RidePlaceSelected(
                            location = readParcelable(RidePlaceSelected::class.java.classLoader)!!,
                            isFrequentPlace = readInt() != 0
                        )
                    }
                }

                override fun newArray(size: Int): Array<out RidePlaceSelected?> = arrayOfNulls(size)
            }
    }
}
