/*
 * Gson envelope holding a user payload under a nullable "data" field.
 */
package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName

data class UserResponseWrapper(
    @SerializedName("data")
    val data: UserResponse?,
)
