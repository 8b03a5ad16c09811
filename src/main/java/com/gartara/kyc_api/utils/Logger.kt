package com.gartara.kyc_api.utils

/**
 * Both overloads have defaults, so a call with only a level must name an argument to pick one.
 */
interface Logger {
    /**
     * Logs a message with the specified log level.
     *
     * @param level The log level for the message.
     * @param message The message to be logged. Can be null.
     */
    fun log(level: LogLevel, message: String? = null)

    /**
     * Logs a message, throwable, or both with the specified log level.
     *
     * @param level The log level for the logs.
     * @param throwable An optional exception (throwable) to be logged. Can be null.
     * @param message A message to be logged along with the throwable. Can be null.
     */
    fun log(level: LogLevel, throwable: Throwable? = null, message: String? = null)
}
