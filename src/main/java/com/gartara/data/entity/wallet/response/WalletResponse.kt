/*
 * Maps a wallet JSON response to the domain Wallet, converting the cash limit to Double and the
 * type string to a WalletType constant.
 */
package com.gartara.data.entity.wallet.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.wallet.WalletType
import java.util.Locale

class WalletResponse(@SerializedName("id") val id: Int,
                     @SerializedName("balance") val balance: Double,
                     @SerializedName("max_cash_order_value") val maxCashFlow: Int?,
                     @SerializedName("type") val type: String,
                     @SerializedName("currency") val currency: String?,
                     @SerializedName("is_default") val isDefault: Boolean) : ResponseObject<Wallet> {
    override fun toDomain(): Wallet {
        // Uppercasing with Locale.ROOT keeps the enum lookup independent of the device locale. A
        // type that matches no constant makes valueOf throw. A null currency becomes an empty
        // string.
        return Wallet(id, balance, maxCashFlow?.toDouble(), WalletType.valueOf(type.toUpperCase(Locale.ROOT)), currency ?: "", isDefault)
    }
}
