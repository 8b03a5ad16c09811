package app.injectors

import android.os.Parcel
import android.os.Parcelable
import com.gartara.domain.entity.wallet.Wallet

data class WalletPreviewUI(
    val wallet: Wallet,
    val obfuscateBalance: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The wallet goes first, then the flag as 1 or 0. createFromParcel reads them back in the
        // same order, so the two methods must change together.
        parcel.writeParcelable(wallet, flags)
        parcel.writeInt(if (obfuscateBalance) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletPreviewUI> {
        override fun createFromParcel(parcel: Parcel): WalletPreviewUI {
            return WalletPreviewUI(
                parcel.readParcelable(WalletPreviewUI::class.java.classLoader)!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WalletPreviewUI?> {
            return arrayOfNulls(size)
        }
    }
}
