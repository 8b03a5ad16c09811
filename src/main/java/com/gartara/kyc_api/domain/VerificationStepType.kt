/*
 * Models step kinds as a sealed Parcelable hierarchy, and CollectDocument parcels only its aspect
 * ratio as one float.
 */
package com.gartara.kyc_api.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * The kinds of verification steps
 */
sealed class VerificationStepType : Parcelable {
    /**
     * A step that collects a document with the given aspect ratio
     */
    data class CollectDocument(val aspectRatio: Float) : VerificationStepType() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(aspectRatio)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * readParcelable finds this nested CREATOR through the class name that writeParcelable
         * stores, and it rebuilds CollectDocument from the single float written above.
         */
        companion object CREATOR : Parcelable.Creator<CollectDocument> {
            override fun createFromParcel(parcel: Parcel): CollectDocument {
                return CollectDocument(parcel.readFloat())
            }

            override fun newArray(size: Int): Array<CollectDocument?> {
                return arrayOfNulls(size)
            }
        }
    }
}
