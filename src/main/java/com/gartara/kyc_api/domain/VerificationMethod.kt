package com.gartara.kyc_api.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * A way your KYC provider verifies the proof of someone's identity, made of a list of steps.
 */
data class VerificationMethod(
        // ID of your verification method or configuration
        val id: String?,

        val name:String?,

        // Unique code for the verification method
        val code: String?,

        // Image or icon if exists, in case you want to render the code
        val iconUrl: String?,

        val steps: List<VerificationStep>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(iconUrl)
        // The count goes before the steps so createFromParcel knows how many to read; every field
        // must be read back in this same order.
        parcel.writeInt(steps.size)
        for (value in steps) {
            // Steps are written inline rather than with writeParcelable, so no class name is
            // stored and reading must call VerificationStep.createFromParcel directly.
            value.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerificationMethod> {
        override fun createFromParcel(parcel: Parcel): VerificationMethod {
            val id = parcel.readString()
            val name = parcel.readString()
            val code = parcel.readString()
            val iconUrl = parcel.readString()
            val size = parcel.readInt()
            // A count of zero gives an empty list, never null.
            val steps = mutableListOf<VerificationStep>().apply {
                for (i in 0 until size) {
                    add(VerificationStep.createFromParcel(parcel))
                }
            }
            return VerificationMethod(
                id, name, code, iconUrl,steps
            )
        }

        override fun newArray(size: Int): Array<VerificationMethod?> {
            return arrayOfNulls(size)
        }
    }
}
