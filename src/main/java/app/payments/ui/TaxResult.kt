/*
 * Models the three outcomes of a tax flow for a result screen, each with drawable and string
 * resource ids for its icon, title, message and button. TaxPending and TaxFailure are singletons
 * parceled as a single marker int, while TaxSuccess is a data class that parcels only its billId.
 * TaxFailure and TaxSuccess share the same icon, title and message and differ only in their button
 * label.
 */
package app.payments.ui

import android.os.Parcel
import android.os.Parcelable
import app.R.drawable as Drawables
import app.R.string as Strings

sealed class TaxResult(
    val icon: Int,
    val title: Int,
    val message: Int,
    val buttonTitle: Int
) : Parcelable {

    object TaxPending : TaxResult(
        Drawables.taxPendingIcon,
        Strings.taxPendingTitle,
        Strings.taxPendingMessage,
        Strings.taxPendingButton
    ) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TaxPending?> =
            object : Parcelable.Creator<TaxPending?> {
                // A nonzero marker restores the TaxPending singleton itself, so identity checks
                // and when branches still match after unparceling; a zero gives null.
                override fun createFromParcel(injected: Parcel): TaxPending? =
                    if (injected.readInt() != 0) TaxPending else null

                override fun newArray(size: Int): Array<TaxPending?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object TaxFailure : TaxResult(
        Drawables.taxResultIcon,
        Strings.taxResultTitle,
        Strings.taxResultMessage,
        Strings.taxFailureButton
    ) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TaxFailure?> =
            object : Parcelable.Creator<TaxFailure?> {
                // Same rule as TaxPending: a nonzero marker returns the TaxFailure singleton, and
                // a zero returns null.
                override fun createFromParcel(injected: Parcel): TaxFailure? =
                    if (injected.readInt() != 0) TaxFailure else null

                override fun newArray(size: Int): Array<TaxFailure?> {
                    return arrayOfNulls(size)
                }
            }
    }

    data class TaxSuccess(val billId: String?) :
        TaxResult(
            Drawables.taxResultIcon,
            Strings.taxResultTitle,
            Strings.taxResultMessage,
            Strings.taxSuccessButton
        ) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only billId is written because the resource ids come from the constructor, not from
            // instance state; createFromParcel rebuilds them by calling that constructor again.
            dest.writeString(billId)
        }

        /**
         * Unlike the singleton cases, this creator is a companion object named CREATOR, which
         * makes it reachable as the static CREATOR field that Parcelable requires.
         */
        companion object CREATOR : Parcelable.Creator<TaxSuccess> {
            override fun createFromParcel(parcel: Parcel): TaxSuccess {
                return TaxSuccess(parcel.readString())
            }

            override fun newArray(size: Int): Array<TaxSuccess?> {
                return arrayOfNulls(size)
            }
        }
    }
}
