package com.gartara.data.entity.user.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Wraps the token payload under a "device" key to match the request body shape.
 */
class UpdateFcmTokenRequest(
    @c_2("device")
    val updateFcmTokenPayload: UpdateFcmTokenPayload
)
