package app.mobilemoney

import app.account2.UserWallet
import kotlinx.coroutines.flow.Flow

/**
 * The user's wallet as the wallet to mobile money use cases read it: its details and whether it
 * covers an amount.
 */
interface WalletRepository {
    suspend fun getWalletInfo(): UserWallet

    suspend fun isAmountAllowed(amount: Double): Boolean

    fun topUpEnabled(): Flow<Boolean>

    suspend fun fetchConfig()
}
