package app.result

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.R.drawable as DrawableIds
import app.R.string as StringIds
import kotlinx.parcelize.Parcelize

/**
 * What the wallet to mobile money result screen shows (ResultBinding's item): the title text, the
 * message and button texts and the image.
 */
sealed class ResultItem(
    val title: String,
    @StringRes val messageRes: Int,
    @StringRes val actionTextRes: Int,
    @DrawableRes val imageResource: Int
) : Parcelable {

    @Parcelize
    class Success(val message: String) : ResultItem(
        message, StringIds.virtual_wallet_payment_success_title, StringIds.done, DrawableIds.ic_payment_success
    )

    @Parcelize
    class Failure(val message: String) : ResultItem(
        message, StringIds.virtual_wallet_payment_failure_title, StringIds.close, DrawableIds.ic_payment_failed
    )
}
