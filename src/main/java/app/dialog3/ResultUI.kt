/*
 * Parcelable descriptions of a result screen, each subtype fixing its title, button and drawable
 * resource ids. Failure carries a runtime reason as body and leaves bodyRes null, while Retry uses
 * a string resource body and leaves body null, so a consumer must check both fields to find the
 * text.
 */
package app.dialog3

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.R.drawable as DrawableIds
import app.R.string as StringIds
import kotlinx.parcelize.Parcelize

sealed class ResultUI(
    @StringRes val title: Int,
    @StringRes val bodyRes: Int?,
    val body: String?,
    @StringRes val buttonTitle: Int,
    @DrawableRes val drawable: Int
) : Parcelable {

    @Parcelize
    data class Failure(val reason: String?) : ResultUI(
        title = StringIds.failureTitle,
        bodyRes = null,
        body = reason,
        buttonTitle = StringIds.failureButton,
        drawable = DrawableIds.failure
    )

    @Parcelize
    object Retry : ResultUI(
        title = StringIds.retryTitle,
        bodyRes = StringIds.retryBody,
        body = null,
        buttonTitle = StringIds.retryButton,
        drawable = DrawableIds.retry
    )
}
