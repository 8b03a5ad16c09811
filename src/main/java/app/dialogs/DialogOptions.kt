package app.dialogs

import android.os.Parcelable
import app.databinding.br.DrawableIds
import app.R.string as StringRes
import kotlinx.parcelize.Parcelize

/**
 * Each option set bundles four resource ids: an icon, a title, a message and the positive button
 * label. Subclasses are parcelable singletons, so they can travel in arguments.
 */
sealed class DialogOptions(
    val icon: Int,
    val titleRes: Int,
    val message: Int,
    val positiveButtonTitle: Int
) : Parcelable {


    @Parcelize
    object ConfirmDialogOptions : DialogOptions(
        DrawableIds.confirmIcon,
        StringRes.confirmTitle,
        StringRes.confirmMessage,
        StringRes.confirmPositiveButton
    )

    @Parcelize
    object CancelDialogOptions : DialogOptions(
        DrawableIds.cancelIcon,
        StringRes.cancelTitle,
        StringRes.cancelMessage,
        StringRes.cancelPositiveButton
    )
}
