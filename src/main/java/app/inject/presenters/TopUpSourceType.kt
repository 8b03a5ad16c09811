/*
 * Defines a closed set of two payment sources, each a singleton object that can travel in an
 * Android Parcel. Writing puts one int marker in the parcel. The matching creator reads that int
 * back and returns the same singleton, so reference equality and the class-name lookups elsewhere
 * still hold after unparcelling.
 */
package app.inject.presenters

import android.os.Parcel
import android.os.Parcelable

sealed class TopUpSourceType : Parcelable {
    object CreditCardType : TopUpSourceType() {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCardType> = CreditCardTypeCreator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The int only keeps the write and read positions aligned; MobileMoneyType writes the
            // same 1, so the creator in use, not the parcel content, decides which object comes
            // back.
            dest.writeInt(1)
        }

        class CreditCardTypeCreator : Parcelable.Creator<CreditCardType> {
            override fun createFromParcel(source: Parcel): CreditCardType {
                // The value is discarded and the singleton is returned whatever int was read.
                source.readInt()
                return CreditCardType
            }

            override fun newArray(size: Int): Array<CreditCardType?> {
                return arrayOfNulls(size)
            }
        }
    }

    object MobileMoneyType : TopUpSourceType() {
        @JvmField
        val CREATOR: Parcelable.Creator<MobileMoneyType> = MobileMoneyTypeCreator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        class MobileMoneyTypeCreator : Parcelable.Creator<MobileMoneyType> {
            override fun createFromParcel(source: Parcel): MobileMoneyType {
                source.readInt()
                return MobileMoneyType
            }

            override fun newArray(size: Int): Array<MobileMoneyType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
