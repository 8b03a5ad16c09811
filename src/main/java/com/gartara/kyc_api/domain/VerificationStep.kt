/*
 * Carries one verification step through a Parcel. writeToParcel writes id, key, title and
 * description, then the step type. createFromParcel reads them back in that same order, so both
 * methods must change together.
 */
package com.gartara.kyc_api.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * A step the user completes to verify who they are, such as uploading pictures.
 */
data class VerificationStep(
        val id: String?,
        val key: String?,
        val title: String?,
        val description: String?,
        val stepType: VerificationStepType?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeParcelable(stepType, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerificationStep> {
        override fun createFromParcel(parcel: Parcel): VerificationStep {
            // Kotlin evaluates arguments left to right, so the four reads fill id, key, title and
            // description in written order.
            return VerificationStep(
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readParcelable(VerificationStep::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<VerificationStep?> {
            return arrayOfNulls(size)
        }
    }

}
