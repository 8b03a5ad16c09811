/*
 * Nests the device payload under a device key in the request body.
 */
package com.gartara.data.entity.user.request

import com.google.gson.annotations.SerializedName

class UpdateFcmTokenRequest(
    @SerializedName("device")
    val updateFcmTokenPayload: UpdateFcmTokenPayload
)
