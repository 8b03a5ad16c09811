/*
 * Extension helpers for users, strings and enums: full-name formatting, a no-op property for
 * exhaustive when expressions, and case-insensitive string-to-enum conversions that differ in
 * failure handling.
 */
package com.gartara.domain.entity

import com.gartara.auth_api.domain.User

import java.util.Locale

/**
 * Missing names become empty strings while the separator stays, so first name "Ann" with a null
 * last name gives "Ann ".
 */
fun User.formatFullName(separator: String = " ") = StringBuilder().run {
    append(firstName ?: "")
    append(separator)
    append(lastName ?: "")
}.toString()

/**
 * Returns its receiver unchanged; using it on a when turns that when into an expression.
 */
val <T> T.exhaustive: T
    get() = this

inline fun <reified T : Enum<T>> String.isFromEnum(): Boolean {
    return try {
        enumValueOf<T>(this.uppercase(Locale.getDefault()))
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * "visa_card".mapToEnumWithPrefix("VISA") gives "VISA"; a string without the prefix is returned
 * unchanged.
 */
fun String.mapToEnumWithPrefix(prefix: String): String {
    return if(this.startsWith(prefix, ignoreCase = true)) prefix else this
}

inline fun <reified T : Enum<T>> String.toEnum() = enumValueOf<T>(this.uppercase(Locale.getDefault()))

inline fun <reified T : Enum<T>> String?.toEnumWithDefaultValue(defaultValue: T): T {
    return try {
        // A null receiver returns the default early, before any lookup.
        enumValueOf<T>(this?.uppercase(Locale.getDefault()) ?: return defaultValue)
    } catch (e: Exception) {
        defaultValue
    }
}
inline fun <reified T : Enum<T>> String.toEnumOrNull(): T? {
    return try {
        // Unlike the other helpers, this uppercases without the default locale.
        enumValueOf<T>(this.uppercase())
    } catch (e: Exception) {
        null
    }
}
