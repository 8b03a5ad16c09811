package logging

import android.util.Log

/**
 * The app's log writer: each call goes to Android's log under one tag, at the level its name says.
 */
object AppLogWriter {
    private const val TAG = "GartaRa"

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun verbose(throwable: Throwable?, message: String?) {
        Log.v(TAG, message, throwable)
    }

    fun debug(throwable: Throwable?, message: String?) {
        Log.d(TAG, message, throwable)
    }

    fun info(throwable: Throwable?, message: String?) {
        Log.i(TAG, message, throwable)
    }

    fun warning(throwable: Throwable?, message: String?) {
        Log.w(TAG, message, throwable)
    }

    fun error(throwable: Throwable?, message: String?) {
        Log.e(TAG, message, throwable)
    }
}
