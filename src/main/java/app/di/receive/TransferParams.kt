/*
 * A Parcelable holder for a transfer's amount, phone, currency and country code, all as strings.
 */
package app.di.receive

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TransferParams(
    val amount: String,
    val phone: String,
    val currency: String,
    val countryISOCode: String
) : Parcelable
