/*
 * Adds a retry callback, empty by default, to the text dialog callbacks.
 */
package app.cache.di

interface ExtendedTextDialogListener : TextDialogListener {
    fun onRetry() {}
}
