/*
 * Describes one payment wallet and lets Android pass it between components as a Parcelable.
 * writeToParcel and createFromParcel must keep the same field order, because a Parcel is read back
 * by position and has no field names.
 */
package com.gartara.domain.entity.wallet

import android.os.Parcel
import android.os.Parcelable

data class Wallet(
    val uuid: String,
    val balance: Double,
    val availableBalance: Double,
    val maxCashFlow: Double?,
    val walletType: WalletType,
    val currency: String,
    var isDefault: Boolean,
    var blockedBalance: Double = 0.0,
    val active: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeDouble(balance)
        dest.writeDouble(availableBalance)
        // The nullable Double is written as an int flag, 0 for null or 1 followed by the value, so
        // the reader knows whether a Double follows.
        if (maxCashFlow == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(maxCashFlow)
        }
        // The enum is written as its name, and valueOf throws when reading if no constant has that
        // name.
        dest.writeString(walletType.name)
        dest.writeString(currency)
        dest.writeInt(if (isDefault) 1 else 0)
        dest.writeDouble(blockedBalance)
        dest.writeInt(if (active) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Wallet> {
        override fun createFromParcel(source: Parcel): Wallet {
            // Arguments are read in the exact order writeToParcel wrote them, and each boolean
            // comes back true for any non-zero int.
            return Wallet(
                source.readString()!!,
                source.readDouble(),
                source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble(),
                WalletType.valueOf(source.readString()!!),
                source.readString()!!,
                source.readInt() != 0,
                source.readDouble(),
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Wallet?> {
            return arrayOfNulls(size)
        }
    }

}
