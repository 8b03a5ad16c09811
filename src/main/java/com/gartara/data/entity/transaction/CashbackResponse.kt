package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.transaction.CashbackNotification

/**
 * Reads the currency from the "currency_code" key, unlike BalancePayload, which uses "currency".
 */
data class CashbackResponse(@SerializedName("amount")
                            val amount: Double,
                            @SerializedName("currency_code")
                            val currency: String) : ResponseObject<CashbackNotification> {

    override fun toDomain(): CashbackNotification {
        return CashbackNotification(amount, currency)
    }
}
