package message

import android.os.Parcelable
import app.R
import kotlinx.parcelize.Parcelize

/**
 * Describes a parcelable message screen by resource ids, where the message and the header may be
 * absent. DefaultScreenMessage is a fixed preset with all four ids set.
 */
sealed class ScreenMessage(
    val icon: Int,
    val doneButtonTitle: Int,
    val messageRes: Int?,
    val headerTitle: Int?,
) : Parcelable {

    @Parcelize
    object DefaultScreenMessage :
        ScreenMessage(
            icon = R.drawable.img_complete,
            doneButtonTitle = R.string.got_it,
            headerTitle = R.string.done,
            messageRes = R.string.go_forward,
        )
}
