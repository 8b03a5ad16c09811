/*
 * Converts values to and from JSON with the Gson instance obtained through LibManager.gson.
 */
package com.gartara.kyc.core.extensions

import com.gartara.kyc.LibManager

internal inline fun <reified T> String.fromJson(): T {
    val gson = LibManager.gson.get()
    return gson.fromJson(this, T::class.java)
}

fun <T> T.toJson(): String {
    val gson = LibManager.gson.get()
    return gson.toJson(this)
}
