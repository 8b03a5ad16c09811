/*
 * Device and app metadata, including a Firebase token and a free-form extras map, serialised by
 * Gson as a request body.
 */
package com.gartara.data.entity.configuration.request

import com.gartara.domain.entity.configuration.MetaData
import com.google.gson.annotations.SerializedName

class MetaDataRequest(
    @SerializedName("os") val os: String,
    @SerializedName("os_version") val osVersion: String,
    @SerializedName("app_version") val appVersion: String,
    @SerializedName("device_name") val deviceName: String,
    @SerializedName("app_type") val appType: String,
    @SerializedName("firebase_token") val firebaseToken: String,
    @SerializedName("extras") val extras: Map<String, String>
) {

    /**
     * Builds the body from the domain MetaData by copying each field in declaration order; extras
     * is passed as the same map reference.
     */
    constructor(meteData: MetaData) : this(
        meteData.os,
        meteData.osVersion,
        meteData.appVersion,
        meteData.deviceName,
        meteData.appType,
        meteData.firebaseToken,
        meteData.extras
    )
}
