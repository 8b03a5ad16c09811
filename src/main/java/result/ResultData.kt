package result

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.R.drawable as DrawableIds
import app.R.string as StringIds
import kotlinx.parcelize.Parcelize

/**
 * What the wallet-to-bank result screen shows: an icon, a title (a resource, or else the text),
 * and, when descriptionRes is set, a secondary button with that label that opens the business
 * hours sheet.
 */
sealed class ResultData(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int?,
    val text: String?,
    @StringRes val descriptionRes: Int?
) : Parcelable {

    /** The transfer failed; the text says why. */
    @Parcelize
    class Message(val message: String) : ResultData(DrawableIds.ic_payment_failed, null, message, null)

    /** The transfer went through within business hours. */
    @Parcelize
    class Success : ResultData(DrawableIds.ic_payment_success, StringIds.transaction_success_message, null, null) {
        companion object {
            val instance = Success()
        }
    }

    /** The transfer was taken outside business hours; it is processed on the next business day. */
    @Parcelize
    class Failure : ResultData(
        DrawableIds.ic_dialog_success, StringIds.evdevan_outside_business_hours, null, StringIds.evdevan_business_hours
    ) {
        companion object {
            val instance = Failure()
        }
    }

    /** A result whose primary button leads on to the app's next screen instead of closing the flow. */
    @Parcelize
    class Redirect(val message: String) : ResultData(DrawableIds.ic_payment_success, null, message, null)
}
