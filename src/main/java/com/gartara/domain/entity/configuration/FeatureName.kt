/*
 * Enumerates feature identifiers and parcels each one as its constant name. Reading it back uses
 * valueOf, so the writer and the reader must share the same constant names.
 */
package com.gartara.domain.entity.configuration

import android.os.Parcel
import android.os.Parcelable

enum class FeatureName: Parcelable {
    RIDE,
    CARS_FRONTEND,
    SEND,
    TOP_UP,
    AIRTIME,
    P2P,
    ONSITE_PAYMENT,
    TRANSACTIONS,
    WITHDRAW,
    MANAGE_PIN,
    INFO_TOP_UP,
    FOOD,
    WALLET_INTEREST,
    PAY_BILL,
    FIND_AGENT,
    PAY_DATA,
    AIRTIME_AND_DATA,
    SYBEREL,
    WALLET_TO_MOBILE_MONEY,
    PASSENGER_WEBSOCKET,
    COLLECT_GENDER_FOR_EXISTING_USERS,
    UNKNOWN;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<FeatureName> {
        /**
         * A null string fails the !! check, and a name with no matching constant makes valueOf
         * throw; neither case falls back to UNKNOWN.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<FeatureName>(size)
    }
}
