package com.gartara.data.entity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** A fraction's digits past milliseconds, which both parsers below drop before parsing. */
private val digitsPastMilliseconds = Regex("(\\.\\d{3})\\d+")

/**
 * A null input yields the current time instead of failing, so a missing timestamp silently becomes
 * "now".
 */
fun String?.asUTCDate(): Date {
    return if (this == null) {
        Date()
    } else {
        // The pattern needs a fraction and a literal Z, for example "2020-01-02T03:04:05.123456Z".
        // SimpleDateFormat reads all the fraction's digits as milliseconds, so the digits past the
        // third (microseconds) are dropped before parsing.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)

        // The trailing Z is matched as plain text, not as a zone, so the zone must be set to UTC
        // here.
        format.timeZone = TimeZone.getTimeZone("UTC")
        format.parse(replace(digitsPastMilliseconds, "$1")) ?: throw IllegalStateException("Invalid date syntax" +
                " date")
    }
}

fun String.capitalizeWords(): String = split(" ").joinToString(" ") { it.toLowerCase().capitalize() }

fun String.toZuluDate(): Date {
    // As asUTCDate: the fraction's digits past milliseconds are dropped before parsing.
    val localDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    localDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return localDateFormat.parse(replace(digitsPastMilliseconds, "$1"))
        ?: throw IllegalStateException("Invalid date syntax" +
                " date")
}

/**
 * The output offset follows the device zone, so the same Date prints differently per device, and
 * it does not match the pattern the parsers above accept.
 */
fun Date.toZuluString(): String {
    val zuluDataFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
    zuluDataFormat.timeZone = TimeZone.getDefault()
    return zuluDataFormat.format(this)
}

/**
 * Runs the block only when the receiver is a T; null or another type does nothing.
 */
inline fun <reified T> Any?.tryCast(block: T.() -> Unit) {
    if (this is T) {
        block()
    }
}
