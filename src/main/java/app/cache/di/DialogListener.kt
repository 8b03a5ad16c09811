/*
 * Dialog callbacks with empty defaults; implementers override only those they need.
 */
package app.cache.di

interface DialogListener {
    fun onPrimaryAction() {}
    fun onSecondaryAction() {}
    fun onCancel() {}
    fun onDismiss() {}
}
