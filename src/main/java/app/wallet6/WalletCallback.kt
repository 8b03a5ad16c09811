/*
 * Callback pair for a dialog: a selected DialogData, or dismissal.
 */
package app.wallet6

import app.dialog2.DialogData

interface WalletCallback {

    fun onSelected(data: DialogData)

    fun onDismissed()
}
