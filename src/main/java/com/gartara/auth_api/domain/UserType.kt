package com.gartara.auth_api.domain

/**
 * Account type of a user; [code] is the lowercase value the backend sends (toUserType matches it).
 */
enum class UserType(val code: String) {
    PASSENGER("passenger"),
    DRIVER("driver"),
    AGENT("agent"),
    VENDOR("vendor"),
    UNKNOWN("unknown")
}
