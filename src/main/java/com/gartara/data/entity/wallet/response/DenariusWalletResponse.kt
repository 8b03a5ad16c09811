package com.gartara.data.entity.wallet.response

import com.google.gson.annotations.SerializedName

/**
 * Wallet fields as served; blockedBalance falls back to 0.0, and status may be null.
 */
class DenariusWalletResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("balance")
    val balance: Double,
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("is_main_wallet")
    val isDefault: Boolean,
    @SerializedName("blocked_balance")
    val blockedBalance: Double = 0.0,
    @SerializedName("status")
    val status: String?,
    @SerializedName("max_balance")
    val maxBalance: Double

)
