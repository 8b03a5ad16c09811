/*
 * Sealed Parcelable type pairing a title and a description string resource for the insufficient
 * wallet balance message, with InsufficientFunds and Empty as its two cases. Both are Parcelable
 * objects, so either can be passed in a Bundle.
 */
package com.gartara.buydata.presentation.confirmation

import android.os.Parcelable
import com.gartara.buydata.R
import kotlinx.parcelize.Parcelize

sealed class InsufficientBalanceUI(
    val titleResId: Int,
    val descriptionResId: Int
) : Parcelable {

    @Parcelize
    object InsufficientFunds : InsufficientBalanceUI(
        titleResId = R.string.buy_data_insufficient_wallet_balance_subtitle,
        descriptionResId = R.string.buy_data_insufficient_wallet_balance_description,
    )

    @Parcelize
    object Empty : InsufficientBalanceUI(
        titleResId = R.string.buy_data_insufficient_wallet_balance_empty_subtitle,
        descriptionResId = R.string.buy_data_insufficient_wallet_balance_empty_description,
    )

}
