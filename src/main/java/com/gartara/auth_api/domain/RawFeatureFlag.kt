/*
 * Carries a feature flag's key, value and FeatureFlagType, parcelled as three strings: key, then
 * value, then the enum's name.
 */
package com.gartara.auth_api.domain

import android.os.Parcel
import android.os.Parcelable

data class RawFeatureFlag(
    val key: String?,
    val value: String?,
    val type: FeatureFlagType?,
) : Parcelable {
    /**
     * The type comes back through FeatureFlagType.valueOf, so the third string must name a
     * constant such as BOOLEAN.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        FeatureFlagType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
        // type must be non-null to be parcelled, and its name is what the constructor reads back.
        parcel.writeString(type!!.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RawFeatureFlag> {
        override fun createFromParcel(parcel: Parcel): RawFeatureFlag {
            return RawFeatureFlag(parcel)
        }

        override fun newArray(size: Int): Array<RawFeatureFlag?> {
            return arrayOfNulls(size)
        }
    }
}
