/*
 * Holds fixed resource ids for two dialogs as parcelable singletons that can travel in arguments
 * or saved state.
 */
package app.dialogs

import android.os.Parcelable
import app.R.drawable as DrawableIds
import app.R.string as StringRes
import kotlinx.parcelize.Parcelize

/**
 * Because the class is sealed, the two objects below are its only variants; icon is a drawable id
 * and the other fields are string resource ids.
 */
sealed class DialogOptions(
    val icon: Int,
    val titleRes: Int,
    val message: Int,
    val positiveButtonTitle: Int
) : Parcelable {


    @Parcelize
    object ConfirmDialogOptions : DialogOptions(
        DrawableIds.confirmDialogIcon,
        StringRes.confirmTitle,
        StringRes.confirmMessage,
        StringRes.confirmPositiveButton
    )

    @Parcelize
    object CancelDialogOptions : DialogOptions(
        DrawableIds.cancelDialogIcon,
        StringRes.cancelTitle,
        StringRes.cancelMessage,
        StringRes.cancelPositiveButton
    )
}
