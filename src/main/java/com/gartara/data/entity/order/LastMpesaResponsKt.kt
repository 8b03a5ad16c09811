/*
 * Reads bill.institution from a JSON string. org.json throws JSONException on invalid text or a
 * missing key.
 */
@file:JvmName("LastMpesaResponsKt")

package com.gartara.data.entity.order

import org.json.JSONObject

fun String.getInstitution(): String {
    val data = JSONObject(this)
    return data.getJSONObject("bill").getString("institution")
}
