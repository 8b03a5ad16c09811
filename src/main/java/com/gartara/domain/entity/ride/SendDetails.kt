/*
 * Describes a parcel delivery as a sender, a recipient, package text and handling instructions.
 * Only the nested Instruction is Parcelable, and it travels as two nullable strings in a fixed
 * order.
 */
package com.gartara.domain.entity.ride

import android.os.Parcel
import android.os.Parcelable

interface SendDetails {
    val sender: Contact
    val recipient: Contact
    val packageDetails: String
    val instruction: Instruction

    data class Instruction(val pickUp: String?, val delivery: String?) : Parcelable {
        /**
         * Reads pickUp before delivery, in the same order writeToParcel writes them. Changing
         * either order would swap the two fields.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(pickUp)
            parcel.writeString(delivery)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Instruction> {
            override fun createFromParcel(parcel: Parcel): Instruction = Instruction(parcel)
            override fun newArray(size: Int): Array<Instruction?> = arrayOfNulls(size)
        }
    }
}
