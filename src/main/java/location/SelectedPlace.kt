/*
 * Parcelable pair of an optional place id and a location that can be changed later. Reads must
 * follow the write order: the string first, then the parcelable.
 */
package location

import android.os.Parcel
import android.os.Parcelable
import com.gartara.domain.entity.place.Location

class SelectedPlace(val placeId: String?, var location: Location?) :
	Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(placeId)
		parcel.writeParcelable(location, flags)
	}

	override fun describeContents() = 0

	companion object CREATOR : Parcelable.Creator<SelectedPlace> {
		override fun createFromParcel(parcel: Parcel) =
			SelectedPlace(parcel.readString(), parcel.readParcelable<Location>(SelectedPlace::class.java.classLoader))

		override fun newArray(size: Int) = arrayOfNulls<SelectedPlace>(size)
	}
}
