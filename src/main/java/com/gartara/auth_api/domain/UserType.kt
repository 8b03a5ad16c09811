package com.gartara.auth_api.domain

/**
 * The kind of account a user holds; [code] is how the backend names it (matched in lower case).
 * UNKNOWN stands for an account type the app does not know.
 */
enum class UserType(val code: String) {
    PASSENGER("passenger"),
    DRIVER("driver"),
    AGENT("agent"),
    VENDOR("vendor"),
    UNKNOWN("")
}
