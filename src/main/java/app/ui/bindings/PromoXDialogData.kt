/*
 * Holds the texts and the close callback for a promotional dialog.
 */
package app.ui.bindings

data class PromoXDialogData(
    val title: String,
    val subTitle: String,
    val description: String,
    val expireText: String,
    val onClose: () -> Unit
)
