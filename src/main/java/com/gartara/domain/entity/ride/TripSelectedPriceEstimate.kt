package com.gartara.domain.entity.ride

import android.os.Parcelable

import com.gartara.domain.entity.wallet.WalletType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code; the min and max prices bound the estimate in the given
 * currency.
 */
@Parcelize
data class TripSelectedPriceEstimate(
    val tripId: String,
    val walletId: String,
    val walletType: WalletType,
    val currency: String,
    val estimatedPriceMax: Double,
    val estimatedPriceMin: Double,
    val polyline: String
) : Parcelable
