package logging

import android.util.Log

/**
 * The app's static log: messages go to the Android log under a tag ("GartaRa" unless one is
 * given). The same writer is reachable as writer, appLogWriter and AppLogWriter.
 */
object Logger2 {

    private const val DEFAULT_TAG = "GartaRa"

    /** Writes under one tag; debug and info are the same level here as log and write. */
    class LogWriter(private val tag: String) {

        fun log(message: String?) {
            Log.d(tag, message.orEmpty())
        }

        fun write(message: String?) = log(message)

        fun debug(message: String?) = log(message)

        fun info(message: String?) {
            Log.i(tag, message.orEmpty())
        }

        fun error(throwable: Throwable?, message: String? = throwable?.message) {
            Log.e(tag, message.orEmpty(), throwable)
        }

        fun error(message: String?) = error(null, message)

        fun e(throwable: Throwable?) = error(throwable)

        fun logError(throwable: Throwable?) = error(throwable)
    }

    val writer = LogWriter(DEFAULT_TAG)

    val appLogWriter: LogWriter get() = writer

    @Suppress("PropertyName")
    @get:JvmName("appLogWriterUpper")
    val AppLogWriter: LogWriter get() = writer

    /** A writer for one [tag]. */
    fun tag(tag: String) = LogWriter(tag)

    fun log(message: String?) = writer.log(message)

    fun write(message: String?) = writer.write(message)

    fun d(message: String?) = writer.debug(message)

    fun logd(message: String?) = writer.debug(message)

    fun debug(message: String?) = writer.debug(message)

    fun i(message: String?) = writer.info(message)

    fun info(message: String?) = writer.info(message)

    fun e(throwable: Throwable?) = writer.error(throwable)

    fun exception(throwable: Throwable?) = writer.error(throwable)

    fun error(throwable: Throwable?, message: String? = throwable?.message) = writer.error(throwable, message)

    fun error(message: String?) = writer.error(message)
}
