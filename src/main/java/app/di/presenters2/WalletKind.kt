package app.di.presenters2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The wallets whose transactions the history lists apart: the user's own credit wallet and the
 * business wallet of the company they ride for.
 */
@Parcelize
enum class WalletKind : Parcelable {
    CREDIT,
    BUSINESS
}
