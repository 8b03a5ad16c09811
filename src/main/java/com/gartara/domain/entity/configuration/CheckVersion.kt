package com.gartara.domain.entity.configuration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the backend says about the installed app version: nothing to do, an update suggested, or
 * an update forced; with the store link and the texts the update screen shows.
 */
@Parcelize
data class CheckVersion(
    val status: CheckVersionStatus,
    val storeUrl: String,
    val newVersion: String = "",
    val minVersion: String = "",
    val version: List<String> = emptyList(),
    val text: String = "",
    val subtitle: String = "",
    val imageUrl: String = ""
) : Parcelable {
    enum class CheckVersionStatus {
        DO_NOTHING,
        SUGGEST,
        FORCE
    }
}
