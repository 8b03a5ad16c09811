/*
 * Parcelable snapshot of wallet interest state, so it can be passed through Android bundles and
 * intents.
 */
package com.gartara.wallet_interest_api.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletInterest(
    val isEnabled: Boolean,
    val rate: Double,
    val minimumThreshold: Double,
    val earnings: Double,
    val balance: Double,
) : Parcelable
