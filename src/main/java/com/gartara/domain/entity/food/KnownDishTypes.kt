/*
 * A Parcelable enum of the known dish kinds, which travels through a Parcel as its constant name.
 */
package com.gartara.domain.entity.food

import android.os.Parcel
import android.os.Parcelable

enum class KnownDishTypes : Parcelable {
    DISH,
    BUFFET;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<KnownDishTypes> {
        /**
         * Rebuilds the constant from the name that writeToParcel wrote. The !! throws on a null
         * string, and valueOf throws for a name that matches no constant.
         */
        override fun createFromParcel(source: Parcel): KnownDishTypes?
            = KnownDishTypes.valueOf(source.readString()!!)

        override fun newArray(size: Int): Array<KnownDishTypes?> = arrayOfNulls(size)
    }
}
