package com.gartara.domain.entity.configuration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Result of the version check in settings.json: whether an update is forced, suggested or not
 * needed, with the store address and the texts the update screen shows.
 */
@Parcelize
data class CheckVersion(
    private val checkVersionStatus: CheckVersionStatus,
    val storeUrl: String,
    val newVersion: String = "",
    val minVersion: String = "",
    val version: List<String> = emptyList(),
    val text: String = "",
    private val subtext: String = "",
    val imageUrl: String = ""
) : Parcelable {

    val status: CheckVersionStatus
        get() = checkVersionStatus

    val subtitle: String
        get() = subtext

    enum class CheckVersionStatus {
        FORCE, SUGGEST, DO_NOTHING
    }
}
