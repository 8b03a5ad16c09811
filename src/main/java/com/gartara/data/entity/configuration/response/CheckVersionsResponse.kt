package com.gartara.data.entity.configuration.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.CheckVersion
import logging.Logger2 as Logger

data class CheckVersionsResponse(
    @SerializedName("force_update")
    val forceUpdate: CheckVersionResponse?,

    @SerializedName("suggested_update")
    val suggestedUpdate: CheckVersionResponse?
) : ResponseObject<CheckVersion> {

    /**
     * One update entry as received from the server. Every field may be null, and buildUpdateObject
     * replaces each null with an empty string or an empty list.
     */
    data class CheckVersionResponse(
        @SerializedName("url")
        var storeUrl: String?,

        @SerializedName("new_version")
        var newVersion: String?,

        @SerializedName("min_version")
        var minVersion: String?,

        @SerializedName("versions")
        var version: List<String>?,

        @SerializedName("text")
        var text: String?,

        @SerializedName("subtext")
        var subtitle: String?,

        @SerializedName("imageUrl")
        var imageUrl: String?
    )

    /**
     * Result when neither entry applies: DO_NOTHING with an empty second argument.
     */
    private fun buildAllowedObject(): CheckVersion {
        return CheckVersion(CheckVersion.CheckVersionStatus.DO_NOTHING, "")
    }

    /**
     * force chooses FORCE or SUGGEST, and every other field is copied with nulls replaced, so the
     * domain object holds no nulls.
     */
    private fun buildUpdateObject(
        update: CheckVersionResponse,
        force: Boolean
    ): CheckVersion {
        return CheckVersion(
            checkVersionStatus = if (force) CheckVersion.CheckVersionStatus.FORCE else CheckVersion.CheckVersionStatus.SUGGEST,
            storeUrl = update.storeUrl ?: "",
            newVersion = update.newVersion ?: "",
            minVersion= update.minVersion ?: "",
            version= update.version ?: emptyList(),
            text= update.text ?: "",
            subtext= update.subtitle ?: "",
            imageUrl= update.imageUrl ?: "")
    }

    /**
     * Compares only the leading digits of each dotted part, and a missing or non-numeric part
     * counts as 0. For example, "8.1" against "8.0.8" compares 1 with 0 and returns a positive
     * number. "8.0.8-rc" reads its last part as 8, so it returns 0.
     */
    private fun compareVersions(a: String, b: String): Int {
        val pa = a.split(".")
        val pb = b.split(".")
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val x = pa.getOrNull(i)?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
            val y = pb.getOrNull(i)?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
            if (x != y) return x.compareTo(y)
        }
        return 0
    }

    private fun getCheckVersion(): CheckVersion {
        Logger.i("Version: " + "8.0.8")
        Logger.i("forced updates: $forceUpdate")
        Logger.i("suggested updates: $suggestedUpdate")
        // The forced update applies when 8.0.8 is listed in its versions, or when its minVersion
        // orders above 8.0.8 when compared part by part as numbers.
        forceUpdate?.let {
            if (it.version?.contains("8.0.8") == true){ //the current version is listed for a forced update
                return buildUpdateObject(it, true)
            } else {
                // a minimum version above the current one also triggers the update
                if (it.minVersion?.let { v -> compareVersions(v, "8.0.8") }?:0 > 0){
                    return buildUpdateObject(it, true)
                }
            }
        }

        // Reached only when there is no forced entry or it did not match. It runs the same two
        // tests but yields SUGGEST.
        suggestedUpdate?.let {
            if (suggestedUpdate.version?.contains("8.0.8") == true){
                return buildUpdateObject(it, false)
            } else {
                if (suggestedUpdate.minVersion?.let { v -> compareVersions(v, "8.0.8") }?:0 > 0){
                    return buildUpdateObject(it, false)
                }
            }
        }

        return buildAllowedObject()
    }


    override fun toDomain() = getCheckVersion()

}
