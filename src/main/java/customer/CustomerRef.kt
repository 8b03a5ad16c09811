/*
 * Holds a biller customer's lookup and payment details and lets Android pass them between
 * components as a Parcelable. writeToParcel writes every field in constructor order, and the
 * secondary constructor, reached through CREATOR.createFromParcel, reads them back in that same
 * order, so the two must always change together. Nullable numbers and nested objects are preceded
 * by an int presence flag of 1 or 0, while strings rely on the parcel's own null handling. Enums
 * travel by their name.
 */
package customer

import android.os.Parcel
import android.os.Parcelable
import app.payments.ui.PackageOption
import customer.MerchantServices

data class CustomerRef(
    val merchant: String?,
    val provider: MerchantProvider,
    val displayName: String?,
    val isPrePaid: Boolean,
    val category: BillCategory,
    val balance: Int? = null,
    val customerName: String? = null,
    val customerRef: String?,
    val fee: Int? = null,
    val customerFee: Int? = null,
    val isAmountFixed: Boolean? = null,
    val transactionRef: String? = null,
    var merchantServiceId: String?,
    val requestRef: String? = null,
    var amount: Int? = null,
    val services: List<MerchantServices>? = null,
    var packageOption: PackageOption? = null,
    var serviceName : String? = null,
    val phoneNumber: String? = null,
    val logo: String? = null
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        MerchantProvider.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readInt() != 0,
        enumValueOf(parcel.readString()!!),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) (parcel.readInt() != 0) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        // Services are written as a count followed by each item's own parcel data
        if (parcel.readInt() != 0) {
            // The list is sized to the count written before the items, and each item reads its own
            // fields, which leaves the parcel just past the last one.
            val size = parcel.readInt()
            val list = ArrayList<MerchantServices>(size)
            repeat(size) {
                list.add(MerchantServices.CREATOR.createFromParcel(parcel))
            }
            list
        } else null,
        if (parcel.readInt() != 0) PackageOption.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }


    /**
     * Android uses this creator to rebuild instances and typed arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<CustomerRef> {
        override fun createFromParcel(parcel: Parcel): CustomerRef {
            return CustomerRef(parcel)
        }

        override fun newArray(size: Int): Array<CustomerRef?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Writes must match the constructor's read order exactly; a missing or swapped write shifts
     * every later read onto the wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(merchant)
        parcel.writeString(provider.name)
        parcel.writeString(displayName)
        parcel.writeInt(if (isPrePaid) 1 else 0)
        parcel.writeString(category.name)
        if (balance != null) {
            parcel.writeInt(1)
            parcel.writeInt(balance)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(customerName)
        parcel.writeString(customerRef)
        if (fee != null) {
            parcel.writeInt(1)
            parcel.writeInt(fee)
        } else {
            parcel.writeInt(0)
        }
        if (customerFee != null) {
            parcel.writeInt(1)
            parcel.writeInt(customerFee)
        } else {
            parcel.writeInt(0)
        }
        if (isAmountFixed != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isAmountFixed) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(transactionRef)
        parcel.writeString(merchantServiceId)
        parcel.writeString(requestRef)
        if (amount != null) {
            parcel.writeInt(1)
            parcel.writeInt(amount!!)
        } else {
            parcel.writeInt(0)
        }
        // An empty list writes 1 then 0 and reads back as an empty list, unlike null, which writes
        // only 0.
        if (services != null) {
            parcel.writeInt(1)
            parcel.writeInt(services.size)
            for (service in services) {
                service.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (packageOption != null) {
            parcel.writeInt(1)
            packageOption!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(serviceName)
        parcel.writeString(phoneNumber)
        parcel.writeString(logo)

    }

    /**
     * Zero declares no special contents, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

}
