/*
 * Holds the single sb_number field read from JSON, and it can be reassigned after parsing.
 */
package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName

data class DriverResponse(
    @SerializedName("sb_number")
    var sbNumber: String?
)
