/*
 * Nests the PIN change payload under a change_password key.
 */
package com.gartara.data.entity.virtualwalletpin

import com.google.gson.annotations.SerializedName

class UpdateAccountPinRequest(
    @SerializedName("change_password")
    val updateAccountPinPayload: UpdateAccountPinPayload
)
