package app.cache.di

import android.os.Parcel
import android.os.Parcelable

/**
 * Wraps a callback so it can be passed wherever a Parcelable is required.
 */
data class EvBodaUnavailableAction(
    val orderGartaRa: (() -> Unit)
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The callback holds the screen that made it, which cannot be written to a parcel, so it
        // is not parcelled; an action read back from a parcel does nothing
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvBodaUnavailableAction> = EvBodaUnavailableActionCreator()
    }

    class EvBodaUnavailableActionCreator : Parcelable.Creator<EvBodaUnavailableAction> {
        override fun createFromParcel(source: Parcel): EvBodaUnavailableAction =
            EvBodaUnavailableAction {}

        override fun newArray(size: Int): Array<EvBodaUnavailableAction?> = arrayOfNulls(size)
    }
}
