/*
 * Carries one loan payment's details as an immutable Parcelable value. Parceling is written by
 * hand: writeToParcel and createFromParcel must process the same fields in the same order. Each
 * nullable Int is stored as a presence flag followed by the value. equals and hashCode compare and
 * combine all twelve properties, so equal holders hash alike.
 */
package app.bills.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Holder for loan details information
 */
data class LoanDetailsDataHolder(
    val id: String?,
    val billerName: String?,
    val merchantName: String?,
    val dateTime: String?,
    val phoneNumber: String?,
    val reference: String?,
    val flexiPayRef: String?,
    val name: String?,
    val amount: Int,
    val fees: Int?,
    val currency: String?,
    val agentCommission: Int?
) : Parcelable {

    /**
     * Fields are written in declaration order, and CREATOR reads them back in exactly this order,
     * so adding or reordering a field means changing both; the flags argument p1 is not used.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(id)
        parcel.writeString(billerName)
        parcel.writeString(merchantName)
        parcel.writeString(dateTime)
        parcel.writeString(phoneNumber)
        parcel.writeString(reference)
        parcel.writeString(flexiPayRef)
        parcel.writeString(name)
        parcel.writeInt(amount)
        // Explicitly write null flag for nullables
        if (fees != null) {
            parcel.writeInt(1)
            parcel.writeInt(fees)
        } else parcel.writeInt(0)

        parcel.writeString(currency)

        if (agentCommission != null) {
            parcel.writeInt(1)
            parcel.writeInt(agentCommission)
        } else parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    /**
     * Uses the 31-multiplier scheme a data class would generate; each null property contributes 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (billerName?.hashCode() ?: 0)
        result = 31 * result + (merchantName?.hashCode() ?: 0)
        result = 31 * result + (dateTime?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (reference?.hashCode() ?: 0)
        result = 31 * result + (flexiPayRef?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + amount
        result = 31 * result + (fees?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (agentCommission?.hashCode() ?: 0)
        return result
    }

    /**
     * Checks every property that hashCode combines, which keeps the two methods consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoanDetailsDataHolder) return false
        return id == other.id &&
                billerName == other.billerName &&
                merchantName == other.merchantName &&
                dateTime == other.dateTime &&
                phoneNumber == other.phoneNumber &&
                reference == other.reference &&
                flexiPayRef == other.flexiPayRef &&
                name == other.name &&
                amount == other.amount &&
                fees == other.fees &&
                currency == other.currency &&
                agentCommission == other.agentCommission
    }

    companion object CREATOR : Parcelable.Creator<LoanDetailsDataHolder> {
        /**
         * parcel!! throws NullPointerException if a null parcel is passed; the reads below mirror
         * writeToParcel's order.
         */
        override fun createFromParcel(parcel: Parcel?): LoanDetailsDataHolder {
            return LoanDetailsDataHolder(
                id = parcel!!.readString(),
                billerName = parcel.readString(),
                merchantName = parcel.readString(),
                dateTime = parcel.readString(),
                phoneNumber = parcel.readString(),
                reference = parcel.readString(),
                flexiPayRef = parcel.readString(),
                name = parcel.readString(),
                amount = parcel.readInt(),
                fees = if (parcel.readInt() != 0) parcel.readInt() else null,
                currency = parcel.readString(),
                agentCommission = if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        /**
         * Returns a null-filled array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<LoanDetailsDataHolder?> {
            return arrayOfNulls(size)
        }
    }
}
