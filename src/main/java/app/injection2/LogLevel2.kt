/*
 * Severity levels for Logger2; LogHelper uses only DEBUG, WARNING and ERROR.
 */
package app.injection2

enum class LogLevel2 {
    VERBOSE, DEBUG, INFO, WARNING, ERROR
}
