/*
 * Parcelable bundle holding the wallet limits, transaction fees, amount and optional note for a
 * payment confirmation. writeToParcel and createFromParcel must keep the same field order, because
 * a Parcel returns values in the order they were written.
 */
package pay.ui2

import android.os.Parcel
import android.os.Parcelable
import app.wallet.WalletLimits
import com.gartara.domain.entity.pay.PayTransactionFees

data class PayConfirmation(
    val purchaseData: WalletLimits,
    val transactionFees: PayTransactionFees,
    val amount: Double,
    val note: String?
) : Parcelable {
    override fun toString(): String {
        return "PayConfirmationUI(purchaseData=$purchaseData, transactionFees=$transactionFees, amount=$amount, note=$note)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The limits are written inline rather than through writeParcelable, so createFromParcel
        // reads them with WalletLimits.CREATOR instead of readParcelable.
        purchaseData.writeToParcel(parcel, flags)
        parcel.writeParcelable(transactionFees, flags)
        parcel.writeDouble(amount)
        parcel.writeString(note)
    }

    companion object CREATOR : Parcelable.Creator<PayConfirmation> {
        override fun createFromParcel(parcel: Parcel): PayConfirmation = PayConfirmation(
            WalletLimits.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(PayConfirmation::class.java.classLoader)!!,
            parcel.readDouble(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<PayConfirmation?> = arrayOfNulls(size)
    }
}
