package com.gartara.data.entity.virtualwalletpin

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each of the three PIN fields is serialized under its own snake_case key.
 */
class VirtualWalletPinRequest(
        @c_2("current_pin")
        val currentPin: String,
        @c_2("new_pin")
        val newPin: String,
        @c_2("confirm_pin")
        val confrimPin: String
)
