/*
 * Describes each dialog variant as a sealed subclass that fixes an icon, button, title and message
 * ids, and makes each one Parcelable so it can be passed along and rebuilt. Only
 * ResourceDialogConfig and TitledMessageDialogConfig write their values; every other subclass
 * writes a single int that its creator reads and drops before building a fresh instance with the
 * same fixed ids. Each creator must read exactly what the matching writeToParcel wrote, in the
 * same order, or every later read shifts.
 */
package app.cache.di

import android.os.Parcel
import android.os.Parcelable
import app.R.drawable as DrawableIds
import app.R.string as ResourceIds

/**
 * Subclasses that show literal text set titleText and messageText; the others leave them null and
 * rely on the resource ids. highlightNegativeButton defaults to false and is set to true only by
 * the cancel and confirm variants.
 */
sealed class DialogConfig(
    val iconRes: Int,
    open val positiveButtonRes: Int,
    open val negativeButtonRes: Int?,
    open val titleRes: Int,
    open val messageRes: Int,
    val titleText: String? = null,
    val messageText: String? = null,
    val highlightNegativeButton: Boolean = false
) : Parcelable {

    /**
     * The caller picks both buttons; title and message fall back to fixed ids, and the icon never
     * varies.
     */
    class ResourceDialogConfig(
        override val positiveButtonRes: Int,
        override val negativeButtonRes: Int?,
        override val titleRes: Int = ResourceIds.resourceDialogTitle,
        override val messageRes: Int = ResourceIds.resourceDialogMessage
    ) : DialogConfig(
        DrawableIds.resourceDialogIcon,
        positiveButtonRes,
        negativeButtonRes,
        titleRes,
        messageRes,
    ) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // For positive 5, negative null, title 8 and message 9 the parcel holds 5, 0, 8, 9.
            // With negative 7 it holds 5, 1, 7, 8, 9.
            dest.writeInt(positiveButtonRes)
            // A leading flag marks whether the nullable negative button follows
            val negativeButton = negativeButtonRes
            if (negativeButton == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(negativeButton)
            }
            dest.writeInt(titleRes)
            dest.writeInt(messageRes)
        }

        companion object {
            @JvmField
            val CREATOR = ResourceDialogConfigCreator()
        }

        class ResourceDialogConfigCreator : Parcelable.Creator<ResourceDialogConfig> {
            /**
             * Kotlin evaluates arguments left to right, so the flag is read before the optional
             * negative button, and title and message are read last, mirroring writeToParcel.
             */
            override fun createFromParcel(source: Parcel): ResourceDialogConfig =
                ResourceDialogConfig(
                    source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readInt(),
                    source.readInt()
                )

            override fun newArray(size: Int): Array<ResourceDialogConfig?> = arrayOfNulls(size)
        }
    }

    /**
     * Shows caller-supplied text instead of resources. Title and message ids are -1, there is no
     * negative button, and the strings go to titleText and messageText.
     */
    class TitledMessageDialogConfig(
        val titleString: String?,
        val messageString: String?
    ) : DialogConfig(
        DrawableIds.titledMessageDialogIcon,
        ResourceIds.titledMessageDialogPositiveButton,
        null,
        -1,
        -1,
        titleText = titleString,
        messageText = messageString,
    ) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Either string may be null; writeString and readString carry null through, and the
            // creator reads the two back in this order.
            dest.writeString(titleString)
            dest.writeString(messageString)
        }

        companion object {
            @JvmField
            val CREATOR =
                TitledMessageDialogConfigCreator()
        }

        class TitledMessageDialogConfigCreator : Parcelable.Creator<TitledMessageDialogConfig> {
            override fun createFromParcel(source: Parcel): TitledMessageDialogConfig =
                TitledMessageDialogConfig(
                    source.readString(),
                    source.readString()
                )

            override fun newArray(size: Int): Array<TitledMessageDialogConfig?> = arrayOfNulls(size)
        }
    }

    /**
     * A one-button dialog with every id fixed, so a single int is all it parcels.
     */
    class GenericDialogConfig : DialogConfig(
        DrawableIds.genericDialogIcon,
        ResourceIds.genericDialogPositiveButton,
        null,
        ResourceIds.genericDialogTitle,
        ResourceIds.genericDialogMessage
    ) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The creator reads this int and ignores it, so the two sides must change together.
            dest.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR = GenericDialogConfigCreator()

        }

        class GenericDialogConfigCreator : Parcelable.Creator<GenericDialogConfig> {
            override fun createFromParcel(source: Parcel): GenericDialogConfig {
                source.readInt()
                return GenericDialogConfig()
            }

            override fun newArray(size: Int): Array<GenericDialogConfig?> = arrayOfNulls(size)
        }
    }

    /**
     * Two-button dialog with the negative button highlighted; it also implements
     * NegativeButtonDialogConfig.
     */
    class CancelDialogConfig : DialogConfig(
        DrawableIds.cancelDialogIcon,
        ResourceIds.cancelDialogPositiveButton,
        ResourceIds.cancelDialogNegativeButton,
        ResourceIds.cancelDialogTitle,
        ResourceIds.cancelDialogMessage,
        highlightNegativeButton = true
    ), NegativeButtonDialogConfig {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR = CancelDialogConfigCreator()
        }

        class CancelDialogConfigCreator : Parcelable.Creator<CancelDialogConfig> {
            override fun createFromParcel(source: Parcel): CancelDialogConfig {
                source.readInt()
                return CancelDialogConfig()
            }

            override fun newArray(size: Int): Array<CancelDialogConfig?> = arrayOfNulls(size)
        }
    }

    /**
     * Same shape as CancelDialogConfig with its own ids, including the highlighted negative
     * button.
     */
    class ConfirmDialogConfig : DialogConfig(
        DrawableIds.confirmDialogIcon,
        ResourceIds.confirmDialogPositiveButton,
        ResourceIds.confirmDialogNegativeButton,
        ResourceIds.confirmDialogTitle,
        ResourceIds.confirmDialogMessage,
        highlightNegativeButton = true
    ), NegativeButtonDialogConfig {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR = ConfirmDialogConfigCreator()
        }

        class ConfirmDialogConfigCreator : Parcelable.Creator<ConfirmDialogConfig> {
            override fun createFromParcel(source: Parcel): ConfirmDialogConfig {
                source.readInt()
                return ConfirmDialogConfig()
            }

            override fun newArray(size: Int): Array<ConfirmDialogConfig?> = arrayOfNulls(size)
        }
    }

    /**
     * Two-button error dialog without the highlight, parcelled like the other fixed variants.
     */
    class DefaultErrorDialogConfig : DialogConfig(
        DrawableIds.defaultErrorIcon,
        ResourceIds.defaultErrorPositiveButton,
        ResourceIds.defaultErrorNegativeButton,
        ResourceIds.defaultErrorTitle,
        ResourceIds.defaultErrorMessage
    ) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR = DefaultErrorDialogConfigCreator()
        }

        class DefaultErrorDialogConfigCreator : Parcelable.Creator<DefaultErrorDialogConfig> {
            override fun createFromParcel(source: Parcel): DefaultErrorDialogConfig {
                source.readInt()
                return DefaultErrorDialogConfig()
            }

            override fun newArray(size: Int): Array<DefaultErrorDialogConfig?> = arrayOfNulls(size)
        }
    }

    /**
     * Fixed log-out confirmation: the positive button (reported as the secondary action) logs out,
     * the negative one cancels.
     */
    class Logout : DialogConfig(
        DrawableIds.logoutDialogIcon,
        ResourceIds.logoutDialogPositiveButton,
        ResourceIds.cancel,
        ResourceIds.logoutDialogTitle,
        ResourceIds.dialog_log_out
    ) {
        override fun describeContents(): Int = 0
        /**
         * As with the other fixed variants, LogoutCreator reads this one int back and discards it.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR = LogoutCreator()
        }

        class LogoutCreator : Parcelable.Creator<Logout> {
            override fun createFromParcel(source: Parcel): Logout {
                source.readInt()
                return Logout()
            }

            override fun newArray(size: Int): Array<Logout?> = arrayOfNulls(size)
        }
    }
}
