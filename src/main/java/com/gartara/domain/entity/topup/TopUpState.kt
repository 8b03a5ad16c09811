/*
 * Lists top-up outcomes, parcels each constant by its name, and maps it by that same name onto the
 * legacy transaction status.
 */
package com.gartara.domain.entity.topup

import app.account2.TransactionStatus
import android.os.Parcel
import android.os.Parcelable

enum class TopUpState : Parcelable {
    SUCCESS,
    FAILED,
    PENDING,
    EXPIRED,
    DISABLED,
    ENABLED,
    NO_OP,
    DEVELOPING;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    /**
     * The match is by constant name, so each state used here needs a TransactionStatus entry
     * spelled exactly the same.
     */
    fun toLegacyStatus(): TransactionStatus {
        return TransactionStatus.valueOf(name)
    }

    companion object CREATOR : Parcelable.Creator<TopUpState> {
        override fun createFromParcel(parcel: Parcel): TopUpState {
            // Constants are read back by name, so reordering them keeps parcels readable. A null
            // string fails the !!, and an unknown name fails valueOf.
            return TopUpState.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TopUpState?> {
            return arrayOfNulls(size)
        }
    }
}
