package com.gartara.data.entity.virtualwalletpin

import com.google.gson.annotations.SerializedName as c_2

/**
 * Nests the payload under "change_password", giving {"change_password": {"password",
 * "new_password"}}.
 */
class UpdateAccountPinRequest(
    @c_2("change_password")
    val updateAccountPinPayload: UpdateAccountPinPayload
)
