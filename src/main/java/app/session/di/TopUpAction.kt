/*
 * Defines the closed set of top-up dialog actions as Parcelable types, each with an icon drawable
 * and a flag for whether the flow ends after it. The singleton actions write one placeholder int,
 * and their creators read it back and return the same object, so a round trip keeps identity.
 * Finish, Cashback and TextMessage each write one value and read it back in the same order.
 * ContentAction adds dialog text for actions that show a message, offering each text as a resource
 * id or a literal string.
 */
package app.session.di

import android.os.Parcel
import android.os.Parcelable
import app.R.drawable as DrawableIds
import app.R

/**
 * icon and isNeedToFinish are open, so a subclass may override them with its own properties.
 * Finish does this to take isNeedToFinish from its constructor.
 */
sealed class TopUpAction(
    open val icon: Int,
    open val isNeedToFinish: Boolean
) : Parcelable {

    /**
     * Every text field may be null, and each text has a resource-id form and a literal-string
     * form. Dismiss sets only resource ids, while Cashback and TextMessage supply a literal title.
     * title and message are open, so an override in a subclass is what their getters return.
     */
    abstract class ContentAction(
        val doneButtonTitle: Int,
        open val title: String? = null,
        val titleRes: Int? = null,
        val messageRes: Int? = null,
        open val message: String? = null,
        val headerTitle: Int? = null,
        override val icon: Int,
        override val isNeedToFinish: Boolean
    ) : TopUpAction(icon, isNeedToFinish)


    object Confirm : TopUpAction(DrawableIds.drawableConfirm, true) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Singletons carry no state; the value only marks presence
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Confirm> {
            override fun createFromParcel(parcel: Parcel): Confirm {
                // The placeholder is read and thrown away so the parcel position stays in step
                // with what writeToParcel wrote.
                parcel.readInt()
                return Confirm
            }

            override fun newArray(size: Int): Array<Confirm?> {
                return arrayOfNulls(size)
            }
        }


    }



    /**
     * Unlike the other plain actions, Finish is a class whose isNeedToFinish is chosen per
     * instance and defaults to false. It both overrides the property and passes the value up to
     * TopUpAction.
     */
    class Finish(override val isNeedToFinish: Boolean = false) : TopUpAction(DrawableIds.drawableFinish, isNeedToFinish) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Encoded as 1 for true and 0 for false. createFromParcel treats any non-zero int as
            // true.
            parcel.writeInt(if (isNeedToFinish) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Finish> {
            override fun createFromParcel(parcel: Parcel): Finish {
                return Finish(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Finish?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Cancel : TopUpAction(DrawableIds.drawableCancel, true) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Cancel> {
            override fun createFromParcel(parcel: Parcel): Cancel {
                parcel.readInt()
                return Cancel
            }

            override fun newArray(size: Int): Array<Cancel?> {
                return arrayOfNulls(size)
            }
        }


    }

    /**
     * Later, Skip and Help share the wallet-menu icon and do not end the flow. They differ only by
     * type, which the per-country tables use as their key.
     */
    object Later : TopUpAction(DrawableIds.drawableWalletMenu, false) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Later> {
            override fun createFromParcel(parcel: Parcel): Later {
                parcel.readInt()
                return Later
            }

            override fun newArray(size: Int): Array<Later?> {
                return arrayOfNulls(size)
            }
        }


    }

    object Skip : TopUpAction(DrawableIds.drawableWalletMenu, false) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Skip> {
            override fun createFromParcel(parcel: Parcel): Skip {
                parcel.readInt()
                return Skip
            }

            override fun newArray(size: Int): Array<Skip?> {
                return arrayOfNulls(size)
            }
        }


    }

    object Help : TopUpAction(DrawableIds.drawableWalletMenu, false) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Help> {
            override fun createFromParcel(parcel: Parcel): Help {
                parcel.readInt()
                return Help
            }

            override fun newArray(size: Int): Array<Help?> {
                return arrayOfNulls(size)
            }
        }


    }

    object Support : TopUpAction(DrawableIds.drawableSupport, false) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Support> {
            override fun createFromParcel(parcel: Parcel): Support {
                parcel.readInt()
                return Support
            }

            override fun newArray(size: Int): Array<Support?> {
                return arrayOfNulls(size)
            }
        }


    }

    /**
     * The positional arguments fill, in order: doneButtonTitle, title, titleRes, messageRes,
     * message, headerTitle, icon and isNeedToFinish. No literal text is set, only resource ids.
     */
    object Dismiss : ContentAction(R.string.done, null, R.string.top_up_action_dismiss_title,
        R.string.top_up_action_dismiss_message, null, null, DrawableIds.drawableDismiss, false) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Dismiss> {
            override fun createFromParcel(parcel: Parcel): Dismiss {
                parcel.readInt()
                return Dismiss
            }

            override fun newArray(size: Int): Array<Dismiss?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * description becomes ContentAction.title, and R.string.cashback becomes headerTitle. equals
     * and hashCode look only at description, so two Cashback values with the same text are equal
     * even across a parcel round trip.
     */
    class Cashback(private val description: String) : ContentAction(R.string.done, description, null,
        null, null, R.string.cashback, DrawableIds.drawableCashback, false) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(description)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Cashback> {
            override fun createFromParcel(parcel: Parcel): Cashback {
                // readString returns a nullable type, and !! turns it back into the non-null
                // constructor argument. It throws NullPointerException if the parcel holds null at
                // this position.
                return Cashback(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Cashback?> {
                return arrayOfNulls(size)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Cashback) return false
            return description == other.description
        }

        override fun hashCode(): Int {
            return description.hashCode()
        }

        override fun toString(): String {
            return "Cashback(description=$description)"
        }


    }

    /**
     * title is overridden as a constructor property and is also passed up, so the literal text is
     * stored in both places. The message id is R.string.top_up_additional_message, and
     * isNeedToFinish is true. Nothing here overrides equals, so two instances with the same title
     * are not equal, including one recreated from a parcel.
     */
    class TextMessage(override val title: String) : ContentAction(R.string.done, title, null,
        R.string.top_up_additional_message, null, null, DrawableIds.drawableMessage, true) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TextMessage> {
            override fun createFromParcel(parcel: Parcel): TextMessage {
                return TextMessage(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<TextMessage?> {
                return arrayOfNulls(size)
            }
        }

    }
}
