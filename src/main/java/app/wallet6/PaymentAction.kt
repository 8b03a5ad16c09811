/*
 * Defines a closed set of payment requests: airtime top-up, share to a beneficiary, agent
 * withdrawal, merchant payment, and an empty placeholder. Each request carries an amount and a
 * button title resource, plus the fields its kind needs. Every data subclass parcels itself by
 * hand. writeToParcel stores the fields in a fixed order, and its CREATOR reads them back in that
 * same order. Any field added, removed or reordered must therefore change in both places at once.
 * Otherwise every later read lands on the wrong bytes.
 */
package app.wallet6

import android.os.Parcel
import android.os.Parcelable
import app.databinding.br.ResourceIds
import com.gartara.domain.entity.share.ShareBeneficiary

/**
 * The base constructor takes amount and buttonTitleRes only so callers can read them from any
 * PaymentAction; each data subclass overrides both with its own constructor values.
 */
sealed class PaymentAction(open val amount: Double, open val buttonTitleRes: Int) : Parcelable {

    data class Airtime(
        override val amount: Double,
        override val buttonTitleRes: Int,
        val phoneNumber: String,
        val saveAirtimeNumber: Boolean,
        val balance: Double
    ) : PaymentAction(amount, buttonTitleRes) {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout is double, int, string, int, double, and createFromParcel below must consume
         * exactly this sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(amount)
            parcel.writeInt(buttonTitleRes)
            parcel.writeString(phoneNumber)
            // Parcel has no boolean writer used here, so true becomes 1 and false 0; the reader
            // treats any non-zero int as true.
            parcel.writeInt(if (saveAirtimeNumber) 1 else 0)
            parcel.writeDouble(balance)
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on Airtime, which
         * is where Android looks for the unparceling factory.
         */
        companion object CREATOR : Parcelable.Creator<Airtime> {
            override fun createFromParcel(parcel: Parcel): Airtime {
                // A null phone number written by writeString comes back as null and is turned into
                // an empty string, so the non-null property always holds a value.
                return Airtime(
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readString().orEmpty(),
                    parcel.readInt() != 0,
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<Airtime?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Share(
        override val amount: Double,
        override val buttonTitleRes: Int,
        val note: String,
        val shareBeneficiary: ShareBeneficiary
    ) : PaymentAction(amount, buttonTitleRes) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(amount)
            parcel.writeInt(buttonTitleRes)
            parcel.writeString(note)
            // writeParcelable records the beneficiary's class before its data, so the reader needs
            // a class loader that can resolve ShareBeneficiary.
            parcel.writeParcelable(shareBeneficiary, flags)
        }

        companion object CREATOR : Parcelable.Creator<Share> {
            override fun createFromParcel(parcel: Parcel): Share {
                // Reading with Share's class loader resolves the beneficiary class; if a null
                // beneficiary was stored, the !! throws NullPointerException here.
                return Share(
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readString().orEmpty(),
                    parcel.readParcelable(Share::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<Share?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Withdraw(
        override val amount: Double,
        override val buttonTitleRes: Int,
        val note: String,
        val agentId: String,
        val agentName: String,
        val phoneNumber: String
    ) : PaymentAction(amount, buttonTitleRes) {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Four strings follow the shared double/int header, in the order note, agentId, agentName,
         * phoneNumber, matching the reads in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(amount)
            parcel.writeInt(buttonTitleRes)
            parcel.writeString(note)
            parcel.writeString(agentId)
            parcel.writeString(agentName)
            parcel.writeString(phoneNumber)
        }

        companion object CREATOR : Parcelable.Creator<Withdraw> {
            override fun createFromParcel(parcel: Parcel): Withdraw {
                // Each null string becomes empty; e.g. a missing agentName restores as "" while
                // the other fields keep their values.
                return Withdraw(
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty()
                )
            }

            override fun newArray(size: Int): Array<Withdraw?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class PayMerchant(
        override val amount: Double,
        override val buttonTitleRes: Int,
        val note: String,
        val merchantId: String,
        val merchantName: String,
        val phoneNumber: String
    ) : PaymentAction(amount, buttonTitleRes) {

        override fun describeContents(): Int = 0

        /**
         * Same six-field layout as Withdraw, with merchant fields where Withdraw has agent fields;
         * each type still unparcels only through its own CREATOR.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(amount)
            parcel.writeInt(buttonTitleRes)
            parcel.writeString(note)
            parcel.writeString(merchantId)
            parcel.writeString(merchantName)
            parcel.writeString(phoneNumber)
        }

        companion object CREATOR : Parcelable.Creator<PayMerchant> {
            override fun createFromParcel(parcel: Parcel): PayMerchant {
                return PayMerchant(
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty()
                )
            }

            override fun newArray(size: Int): Array<PayMerchant?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Single shared instance with amount 0.0 and the none_action title; it carries no payment
     * fields.
     */
    object NoneAction : PaymentAction(0.0, ResourceIds.none_action) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes one placeholder int so that createFromParcel has a value to read; the write
            // and the read must stay paired.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<NoneAction> {
            override fun createFromParcel(parcel: Parcel): NoneAction {
                parcel.readInt()
                // Always returns the same singleton, so identity checks against NoneAction still
                // hold after a round trip through a Parcel.
                return NoneAction
            }

            override fun newArray(size: Int): Array<NoneAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
