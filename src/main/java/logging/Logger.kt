package logging

/**
 * Entry point to the app's logging; callers write through [appLogWriter].
 */
object Logger {
    val appLogWriter: AppLogWriter
        get() = AppLogWriter
}
