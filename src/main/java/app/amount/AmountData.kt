/*
 * Parcelable bundle pairing an entered amount with its bank account.
 */
package app.amount

import android.os.Parcelable
import bankaccount.BankAccount
import kotlinx.parcelize.Parcelize

@Parcelize
data class AmountData(val amount: Double, val account: BankAccount): Parcelable
