/*
 * Suspend accessors that read the cashback-enabled flag and write both the flag and the cashback
 * amount.
 */
package app.core3

interface BillPaymentsRepositoryCall {
    suspend fun getCashbackEnabled(): Boolean
    suspend fun setCashbackEnabled(enabled: Boolean)
    suspend fun setCashbackAmount(cashback: Double)
}
