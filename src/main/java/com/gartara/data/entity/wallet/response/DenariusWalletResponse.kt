package com.gartara.data.entity.wallet.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Wallet fields as served; blockedBalance falls back to 0.0, and status may be null.
 */
class DenariusWalletResponse(
    @c_2("id")
    val id: String,
    @c_2("balance")
    val balance: Double,
    @c_2("name")
    val name: String,
    @c_2("type")
    val type: String,
    @c_2("currency")
    val currency: String,
    @c_2("is_main_wallet")
    val isDefault: Boolean,
    @c_2("blocked_balance")
    val blockedBalance: Double = 0.0,
    @c_2("status")
    val status: String?,
    @c_2("max_balance")
    val maxBalance: Double

)
