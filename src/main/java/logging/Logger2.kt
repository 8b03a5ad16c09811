package logging

import android.util.Log

/**
 * The app's static log calls: debug and error messages under one tag.
 */
object Logger2 {
    private const val TAG = "GartaRa"

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun d(message: String) = debug(message)

    fun error(message: String) {
        Log.e(TAG, message)
    }
}
