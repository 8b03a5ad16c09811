/*
 * Parcels an Account by writing the user's fields first and then isNewAccount as an int, and reads
 * them back in that same order.
 */
package com.gartara.auth_api.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * Account which contains user and other associated information
 *
 * @property user User object
 * @property isNewAccount
 */
data class Account(
    val user: User?,
    val isNewAccount: Boolean,
) : Parcelable {
    /**
     * Any nonzero int reads back as true, and this read order must mirror writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        User.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A user is required here, since a null user throws at this call.
        user!!.writeToParcel(parcel, 0)
        parcel.writeInt(if (isNewAccount) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Account> {
        override fun createFromParcel(parcel: Parcel): Account = Account(parcel)

        override fun newArray(size: Int): Array<Account?> = arrayOfNulls(size)
    }
}
