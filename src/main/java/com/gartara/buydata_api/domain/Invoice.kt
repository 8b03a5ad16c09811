/*
 * Parcelable invoice for a bundle purchase that holds the references, customer details, the chosen
 * provider and bundle, and the amounts. The provider and the bundle are written inline between the
 * strings and the doubles, so createFromParcel must read them at exactly the same point in the
 * sequence.
 */
package com.gartara.buydata_api.domain

import android.os.Parcel
import android.os.Parcelable

data class Invoice(
    val requestReference: String?,
    val transactionReference: String?,
    val customerName: String?,
    val customerReference: String?,
    val provider: DataProvider,
    val bundle : DataBundle,
    val netAmount : Double,
    val fee : Double,
    val grossAmount : Double,
    val interSwitchFee : Double,
    val currency : String?
): Parcelable {

    /**
     * Adds a leading plus only when it is missing: "+123" stays "+123" and "123" becomes "+123".
     */
    val properCustomerReference
        get() = if(customerReference?.startsWith("+") == true) customerReference else "+$customerReference"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestReference)
        parcel.writeString(transactionReference)
        parcel.writeString(customerName)
        parcel.writeString(customerReference)
        // The whole provider tree, including categories and bundles, is written here, and the
        // reader calls DataProvider.createFromParcel at this same position.
        provider.writeToParcel(parcel, 0)
        bundle.writeToParcel(parcel, 0)
        // The four doubles keep the fixed order net, fee, gross, interSwitchFee. If the order
        // differs between writing and reading, the amounts are silently mixed up.
        parcel.writeDouble(netAmount)
        parcel.writeDouble(fee)
        parcel.writeDouble(grossAmount)
        parcel.writeDouble(interSwitchFee)
        parcel.writeString(currency)
    }

    companion object CREATOR : Parcelable.Creator<Invoice> {
        override fun createFromParcel(parcel: Parcel): Invoice {
            return Invoice(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                DataProvider.createFromParcel(parcel),
                DataBundle.createFromParcel(parcel),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Invoice?> {
            return arrayOfNulls(size)
        }
    }

}
