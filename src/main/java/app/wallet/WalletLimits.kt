/*
 * Carries a wallet with its minimum and maximum amounts and an optional maximum volume, writing
 * and reading them through an Android Parcel in a fixed order.
 */
package app.wallet

import android.os.Parcel
import android.os.Parcelable
import com.gartara.domain.entity.wallet.Wallet

class WalletLimits(
    val minimumAmount: Double,
    val maximumAmount: Double,
    val maximumVolume: Int?,
    val wallet: Wallet
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletLimits> = WalletLimitsCreator()
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeDouble(minimumAmount)
            writeDouble(maximumAmount)
            // A null maximumVolume is written as a single 0; otherwise a 1 marker precedes the
            // value, so 5 is written as 1 then 5.
            maximumVolume.apply {
                if (this == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(this)
                }
            }
            writeParcelable(wallet, flags)
        }
    }

    class WalletLimitsCreator : Parcelable.Creator<WalletLimits> {
        override fun createFromParcel(parcel: Parcel): WalletLimits {
            // Fields are read in the same order writeToParcel wrote them; a missing wallet throws
            // NullPointerException through !!.
            return WalletLimits(
                parcel.readDouble(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readParcelable<Wallet>(WalletLimits::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<WalletLimits?> {
            return arrayOfNulls(size)
        }
    }
}
