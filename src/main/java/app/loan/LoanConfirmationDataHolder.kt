/*
 * Holds a transfer's phone number, note, amount, currency, merchant, transfer type, optional
 * customer reference, commission and optional courier name, and flattens them into a Parcel.
 * writeToParcel and createFromParcel handle the fields in the same fixed order, so changing one
 * without the other shifts every later field and corrupts the read.
 */
package app.loan

import android.os.Parcel
import android.os.Parcelable
import customer.CustomerRef
import customer.TransferType
import merchant.MerchantUI

data class LoanConfirmationDataHolder(
    val phoneNumber: String?,
    val note: String?,
    val amount: Int,
    val currency: String?,
    val merchant: MerchantUI,
    val type: TransferType,
    val customerRef: CustomerRef?,
    val agentCommission: Double = 1.0 / 100,
    val courierName: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        parcel.writeString(note)
        parcel.writeInt(amount)
        parcel.writeString(currency)
        merchant.writeToParcel(parcel, 0)
        // The enum is stored by name and restored with valueOf, so renaming a constant breaks
        // reading parcels written under the old name.
        parcel.writeString(type.name)
        // A 1 or 0 flag precedes the optional customerRef so the reader knows whether one follows.
        if (customerRef != null) {
            parcel.writeInt(1)
            customerRef.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        parcel.writeDouble(agentCommission)
        parcel.writeString(courierName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoanConfirmationDataHolder> {
        override fun createFromParcel(parcel: Parcel): LoanConfirmationDataHolder {
            return LoanConfirmationDataHolder(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(), parcel.readString(),
                MerchantUI.CREATOR.createFromParcel(parcel),
                TransferType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else {
                    CustomerRef.CREATOR.createFromParcel(parcel)
                },
                parcel.readDouble(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LoanConfirmationDataHolder?> {
            return arrayOfNulls(size)
        }
    }


}
