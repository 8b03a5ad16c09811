package com.gartara.data.entity.supportinfo

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.supportinfo.SupportInfo

/**
 * Both fields are non-null in Kotlin, but Gson can still leave them null when the JSON omits them.
 */
data class SupportInfoResponse(@SerializedName("email")
                               val email: String,
                               @SerializedName("phone_number")
                               val phoneNumber: String) : ResponseObject<SupportInfo> {
    override fun toDomain(): SupportInfo = SupportInfo(email, phoneNumber)
}
