/*
 * Reads an app info reply whose fields sit inside a data object. It turns that reply into the
 * domain AppInfo.
 */
package com.gartara.data.entity.user.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.user.AppInfo
import com.google.gson.annotations.SerializedName

class AppInfoResponse(
    @SerializedName("data")
    val data: AppInfoResponsePayload
) : ResponseObject<AppInfo> {
    /**
     * Passes the package name, then the version, by position into AppInfo.
     */
    override fun toDomain(): AppInfo =
        AppInfo(data.packageName, data.currentVersion)
}
