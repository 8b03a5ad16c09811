package com.gartara.data.entity.supportinfo

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.supportinfo.SupportInfoData

/**
 * Unwraps the "data" object and wraps its domain form in SupportInfoData.
 */
class SupportInfoDataResponse(@SerializedName("data")
                              val data: SupportInfoResponse) : ResponseObject<SupportInfoData> {
    override fun toDomain(): SupportInfoData = SupportInfoData(data.toDomain())
}
