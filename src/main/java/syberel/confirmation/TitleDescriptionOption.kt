/*
 * Defines two fixed screen options, each pairing a title string resource with a description string
 * resource. Both are Kotlin objects with hand-written Parcelable support, so a single marker int
 * is all that gets written. Reading the parcel hands back the same singleton rather than a new
 * instance, so identity and equality checks still hold after a round trip.
 */
package syberel.confirmation

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import app.R.string as StringIds

sealed class TitleDescriptionOption(@StringRes val titleResId: Int, @StringRes val descriptionResId: Int) : Parcelable {

    object PrimaryOption : TitleDescriptionOption(
        titleResId = StringIds.x,
        descriptionResId = StringIds.w
    ) {
        /**
         * As a JvmField on an object, CREATOR compiles to a static field, which is where Android's
         * Parcelable lookup expects to find it.
         */
        @Suppress("Unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PrimaryOption> = PrimaryOptionCreator()

        class PrimaryOptionCreator : Parcelable.Creator<PrimaryOption> {
            override fun createFromParcel(parcel: Parcel): PrimaryOption? {
                // A nonzero marker yields the singleton; a zero marker yields null.
                return if (parcel.readInt() != 0) PrimaryOption else null
            }

            override fun newArray(size: Int): Array<PrimaryOption?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The marker is always 1, and it is the only data this object writes, since the
            // resource ids come from the object itself.
            parcel.writeInt(1)
        }
    }

    object SecondaryOption : TitleDescriptionOption(
        titleResId = StringIds.y,
        descriptionResId = StringIds.v
    ) {
        /**
         * Same static CREATOR arrangement as the primary option.
         */
        @Suppress("Unused")
        @JvmField
        val CREATOR: Parcelable.Creator<SecondaryOption> = SecondaryOptionCreator()

        class SecondaryOptionCreator : Parcelable.Creator<SecondaryOption> {
            override fun createFromParcel(parcel: Parcel): SecondaryOption? {
                // Reads back the marker written by writeToParcel below.
                return if (parcel.readInt() != 0) SecondaryOption else null
            }

            override fun newArray(size: Int): Array<SecondaryOption?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }
}
