/*
 * Describes a dialog as a title, message, icon and button resources that can travel in a Parcel.
 * Each concrete model fixes its resource ids in its super constructor call and parcels only what
 * it cannot rebuild: SimpleDialogModel writes its title string, and NoneDialogModel writes one
 * marker int. Reading goes through the static CREATOR field each model exposes.
 */
package app.dialog

import android.os.Parcel
import android.os.Parcelable
import app.R.string as DialogStrings
import app.R.drawable as VehicleTierType

/**
 * The two subclasses each fill exactly one of title and titleRes: SimpleDialogModel passes a
 * string with null, and NoneDialogModel passes null with a resource.
 */
abstract class DialogModel(
    private val title: String?, private val titleRes: Int?,
    private val message: Int, private val icon: Int,
    private val positiveButton: Int, private val negativeButton: Int?
) : Parcelable {
    val iconRes_: Int
        get() = icon
    val messageRes_: Int
        get() = message
    val negativeButtonRes_: Int?
        get() = negativeButton
    val positiveButtonRes_: Int
        get() = positiveButton

    open val title_: String?
        get() = title

    class SimpleDialogModel(private val title: String?) : DialogModel(
        title,
        null,
        DialogStrings.simpleMessage,
        VehicleTierType.simpleIcon,
        DialogStrings.positiveButton,
        DialogStrings.negativeButton
    ) {
        override fun describeContents(): Int {
            return 0
        }

        override val title_: String?
            get() = title

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the title goes into the parcel, because createFromParcel rebuilds the resource
            // ids through the constructor; the write and the read must stay a single string in
            // matching order.
            dest.writeString(title)
        }

        class SimpleDialogModelCreator : Parcelable.Creator<SimpleDialogModel> {
            override fun createFromParcel(parcel: Parcel): SimpleDialogModel {
                return SimpleDialogModel(parcel.readString())
            }

            override fun newArray(size: Int): Array<SimpleDialogModel?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SimpleDialogModel> = SimpleDialogModelCreator()
        }
    }

    object NoneDialogModel : DialogModel(
        null,
        DialogStrings.noneTitle,
        DialogStrings.noneMessage,
        VehicleTierType.noneIcon,
        DialogStrings.positiveButton,
        null
    ) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes a nonzero marker so the creator hands back the singleton instead of building
            // a new object.
            dest.writeInt(1)
        }

        class NoneDialogModelCreator : Parcelable.Creator<NoneDialogModel?> {
            override fun createFromParcel(parcel: Parcel): NoneDialogModel? {
                // Reading 1 returns the same NoneDialogModel object, and reading zero returns
                // null.
                return if (parcel.readInt() != 0) NoneDialogModel else null
            }

            override fun newArray(size: Int): Array<NoneDialogModel?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NoneDialogModel?> = NoneDialogModelCreator()
    }
}
