/*
 * Declares the wallet's data operations. Suspend calls fetch the wallet, the user, the history,
 * the country config and feature limits or fees, and they also log out. Two Flows stream wallet
 * updates and deposit status events.
 */
package app.wallet10

import app.account2.UserDetails
import legacy.DepositStatusEvent
import app.account2.FeatureAction
import app.account2.SupportInfo
import app.account2.UserWallet
import kotlinx.coroutines.flow.Flow

interface WalletInteractor {
    suspend fun getUserWallet(fromRemote: Boolean = false): UserWallet
    suspend fun getUserDetails(fromRemote: Boolean = false): UserDetails?
    suspend fun getTransactionHistory(fromRemote: Boolean): List<UserWallet>
    suspend fun getCountryConfig(countryIso2AlphaCode: String): SupportInfo?
    suspend fun getFeatureLimit(forFeature: FeatureAction): Float
    suspend fun getFeatureFees(forFeature: FeatureAction) : List<Double>
    suspend fun logout()
    suspend fun markTopUpNotified(topUpNotification: DepositStatusEvent)
    fun observeWallet(): Flow<UserWallet?>
    fun observeNotifications(): Flow<DepositStatusEvent>
}
