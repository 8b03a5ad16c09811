/*
 * Bundles four popup callbacks into one parcelable value; each callback defaults to a no-op
 * lambda.
 */
package app.send.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PopupUpdateAction(
    val onDismiss: () -> Unit = {},
    val onCancel: () -> Unit = {},
    val onPositiveAction: () -> Unit = {},
    val onNegativeAction: () -> Unit = {}
) : Parcelable
