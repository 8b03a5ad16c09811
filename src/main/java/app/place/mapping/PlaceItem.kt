/*
 * A place row for a list, holding an optional id, two lines of text and optional coordinates; it
 * always shows as an item and is always enabled. It parcels those five values and writes each
 * coordinate behind a 0/1 flag so that null survives the round trip.
 */
package app.place.mapping

import android.os.Parcel
import android.os.Parcelable
import app.ui.state.ViewState

class PlaceItem(
    val placeId: String?,
    val mainText: String?,
    val secondaryText: String?,
    val latitude: Double?,
    val longitude: Double?
) : ViewState, Parcelable {

    override val viewType: ViewState.ViewType
        get() = ViewState.ViewType.ITEM

    /**
     * selectable is a private constant true, so isEnabled is always true.
     */
    override val isEnabled: Boolean
        get() = selectable

    private val selectable: Boolean = true

    /**
     * Not written to the parcel, so an item read back from a parcel starts unselected.
     */
    var isSelected = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(placeId)
            writeString(mainText)
            writeString(secondaryText)
            // Flag, then value: latitude 0.35 writes 1 and then 0.35, while null writes only 0.
            // The creator reads the flag first and reads a double only after a 1.
            if (latitude == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(latitude)
            }
            if (longitude == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(longitude)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PlaceItem> = PlaceItemCreator()
    }

    class PlaceItemCreator : Parcelable.Creator<PlaceItem> {
        /**
         * Reads in write order: three strings, then a flag and optional double for latitude, then
         * the same for longitude.
         */
        override fun createFromParcel(source: Parcel): PlaceItem {
            return PlaceItem(
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PlaceItem?> {
            return arrayOfNulls(size)
        }
    }
}
