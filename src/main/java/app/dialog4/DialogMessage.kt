/*
 * Describes the dialogs the app can show as a sealed family of Parcelable variants, each fixing
 * its own icon, title and button resources. TextDialog carries a message string given at runtime,
 * while DefaultDialog and ConfirmDialog are singletons that take their message from a string
 * resource. Each variant parcels only what its constructor cannot rebuild: the text for TextDialog
 * and a marker int for the singletons. On reading, the resource ids come back from the variant's
 * own constructor arguments.
 */
package app.dialog4

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.R.drawable as DrawableIds
import app.R.string as StringIds

/**
 * A variant sets either messageRes or message. negativeButtonTitle stays null unless a second
 * button is wanted, and among the variants here only ConfirmDialog supplies one.
 */
sealed class DialogMessage(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val messageRes: Int? = null,
    open val message: String? = null,
    @StringRes val positiveButtonTitle: Int,
    @StringRes val negativeButtonTitle: Int? = null
) : Parcelable {

    class TextDialog(
        override val message: String
    ) : DialogMessage(
        icon = DrawableIds.textDialogIcon,
        title = StringIds.textDialogTitle,
        message = message,
        positiveButtonTitle = StringIds.textDialogPositiveButton
    ), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the message string is written, because icon, title and button ids are fixed
            // constructor arguments that come back when the dialog is rebuilt on read.
            parcel.writeString(message)
        }

        companion object CREATOR : Parcelable.Creator<TextDialog> {
            override fun createFromParcel(parcel: Parcel): TextDialog {
                return TextDialog(parcel.readString() as String)
            }

            override fun newArray(size: Int): Array<TextDialog?> {
                return arrayOfNulls(size)
            }
        }
    }

    object DefaultDialog : DialogMessage(
        icon = DrawableIds.dialogIcon,
        title = StringIds.defaultDialogTitle,
        messageRes = StringIds.defaultDialogMessage,
        positiveButtonTitle = StringIds.dialogPositiveButton
    ), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        // A singleton only writes a presence marker
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DefaultDialog> = object : Parcelable.Creator<DefaultDialog> {
            override fun createFromParcel(parcel: Parcel): DefaultDialog? {
                // A nonzero marker, as writeToParcel writes, returns the existing singleton, so
                // identity checks against DefaultDialog still hold after unparcelling. A zero
                // marker yields null.
                return if (parcel.readInt() != 0) {
                    DefaultDialog
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<DefaultDialog?> {
                return arrayOfNulls(size)
            }
        }
    }

    object ConfirmDialog : DialogMessage(
        icon = DrawableIds.dialogIcon,
        title = StringIds.confirmDialogTitle,
        messageRes = StringIds.confirmDialogMessage,
        positiveButtonTitle = StringIds.dialogPositiveButton,
        negativeButtonTitle = StringIds.confirmDialogNegativeButton
    ), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        // A singleton only writes a presence marker
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmDialog> = object : Parcelable.Creator<ConfirmDialog> {
            override fun createFromParcel(parcel: Parcel): ConfirmDialog? {
                // Uses the same marker rule as DefaultDialog: a 1 restores the ConfirmDialog
                // singleton and a 0 gives null.
                return if (parcel.readInt() != 0) {
                    ConfirmDialog
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<ConfirmDialog?> {
                return arrayOfNulls(size)
            }
        }
    }
}
