/*
 * Describes a dialog's icon, optional title and message, and button label as resource ids that can
 * be passed as a Parcelable; DoneDialog is the only fixed variant.
 */
package common

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.R.drawable as DrawableIds
import app.R.string as StringRes

sealed class DialogContent(
    val icon: Int,
    val titleRes: Int?,
    val messageRes: Int?,
    val doneButtonTitleRes: Int
) : Parcelable {

    @Parcelize
    object DoneDialog : DialogContent(
        DrawableIds.doneIcon,
        StringRes.doneTitle,
        StringRes.doneMessage,
        StringRes.doneButtonTitle
    )
}
