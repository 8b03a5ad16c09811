package com.gartara.data.entity.wallet.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.wallet.AirtelMandateStatus
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class AirtelMandateStatusResponseWrapper(
    @SerializedName("data")
    val data: AirtelMandateStatusResponse
) : ResponseObject<AirtelMandateStatus> {
    /**
     * Status is matched by upper-casing it in Locale.ROOT; an unrecognised or missing value
     * maps to FAILED instead of throwing.
     */
    override fun toDomain(): AirtelMandateStatus =
        data.status?.let {
            try {
                AirtelMandateStatus.valueOf(it.toUpperCase(Locale.ROOT))
            } catch (ex: Exception) {
                null
            }
        } ?: AirtelMandateStatus.FAILED
}
