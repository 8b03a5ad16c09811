/*
 * Wraps the location payload under "account" to form a location update request.
 */
package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName

data class UpdateUserLocationRequest(
    @SerializedName("account")
    val account: UpdateUserLocationPayload?
)
