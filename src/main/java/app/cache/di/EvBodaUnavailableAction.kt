package app.cache.di

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Wraps a callback so it can be passed wherever a Parcelable is required.
 */
data class EvBodaUnavailableAction(
    val orderGartaRa: (() -> Unit)
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Kotlin lambdas are serializable, so the callback travels as a Serializable
        dest.writeSerializable(orderGartaRa as Serializable)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvBodaUnavailableAction> = EvBodaUnavailableActionCreator()
    }

    class EvBodaUnavailableActionCreator : Parcelable.Creator<EvBodaUnavailableAction> {
        /**
         * The cast is unchecked; the serialized object is assumed to be the lambda written
         * earlier.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): EvBodaUnavailableAction =
            EvBodaUnavailableAction(source.readSerializable() as () -> Unit)

        override fun newArray(size: Int): Array<EvBodaUnavailableAction?> = arrayOfNulls(size)
    }
}
