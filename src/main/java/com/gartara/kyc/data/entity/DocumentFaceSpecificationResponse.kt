/*
 * Gson-mapped face specification whose ratio property turns an "width:height" aspect string into a
 * float.
 */
package com.gartara.kyc.data.entity

import com.google.gson.annotations.SerializedName

internal data class DocumentFaceSpecificationResponse (
    @SerializedName("id") val id: String?,
    @SerializedName("tag") val tag: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("aspect_ratio") val aspectRatio: String?) {
        val ratio: Float get() {
            val ratios = aspectRatio!!.split(":")
            // For example, "4:3" gives about 1.333; any string without exactly one colon yields
            // 0f.
            if (ratios.size == 2) { return ratios[0].toFloat() / ratios[1].toFloat() }
            return 0f
        }
    }
