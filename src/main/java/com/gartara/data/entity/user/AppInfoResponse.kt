/*
 * Reads an app info reply whose fields sit under a "data" object, and flattens the payload's
 * package name and current version into a domain AppInfo.
 */
package com.gartara.data.entity.user

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.user.AppInfo

class AppInfoResponse(
    @SerializedName("data")
    val data: AppInfoResponsePayload,
) : ResponseObject<AppInfo> {
    override fun toDomain(): AppInfo {
        return AppInfo(
            packageName = data.packageName,
            currentVersion = data.currentVersion
        )
    }
}
