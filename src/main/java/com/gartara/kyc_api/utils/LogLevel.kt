/*
 * Logging severity levels, declared in ascending order and passed to Logger.log calls.
 */
package com.gartara.kyc_api.utils

enum class LogLevel { VERBOSE, DEBUG, INFO, WARNING, ERROR }
