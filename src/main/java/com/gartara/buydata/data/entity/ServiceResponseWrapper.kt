package com.gartara.buydata.data.entity

import com.google.gson.annotations.SerializedName

// {"data": { "data": [] } }
data class ServiceResponseWrapper(
    @SerializedName("data") val data: ServiceResponse?
)
