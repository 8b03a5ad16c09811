/*
 * Wraps a list of Feature items and parcels it as a count followed by each element in order.
 * Reading must first take the count and then exactly that many parcelables, in the same order.
 */
package com.gartara.domain.entity.configuration

import android.os.Parcel
import android.os.Parcelable

data class Features(val features: List<Feature>) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(features.size)
        features.forEach {
            dest.writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Features> {

        override fun createFromParcel(parcel: Parcel): Features {
            val length = parcel.readInt()
            val features = ArrayList<Feature>(length)
            for (i in 0 until length) {
                // Uses this class's loader so the stored element classes can be resolved when they
                // are read back.
                features.add(parcel.readParcelable(Features::class.java.classLoader))
            }
            return Features(features)
        }

        override fun newArray(size: Int) = arrayOfNulls<Features>(size)
    }
}
