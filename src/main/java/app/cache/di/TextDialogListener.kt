/*
 * Text dialog callbacks, including the entered text, all empty by default.
 */
package app.cache.di

interface TextDialogListener {
    fun onPrimaryAction() {}
    fun onSecondaryAction() {}
    fun onTextInput(text: String) {}
}
