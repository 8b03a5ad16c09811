/*
 * Wraps the transaction and withdrawal endpoints for wallet-to-mobile-money: account limits, limit
 * checks, withdrawals and transfer fees. It also builds selectable amounts from the user wallet.
 * Most remote calls go through apiCall, but getAccountInfo calls the service directly.
 * getBankAccounts combines the wallet read through the interactor with the feature fees for
 * walletType.
 */
package ts

import app.account2.SolraBex as AgentProfile
import app.account2.FeatureAction
import com.gartara.wallet_to_mobile_money.data.datasource.remote.TransactionsService
import com.gartara.wallet_to_mobile_money.data.datasource.remote.WithdrawalsService
import app.network.apiCall
import app.mobilemoney.api.DestinationRequest
import app.mobilemoney.api.GetTransferFeesRequest
import app.mobilemoney.api.LimitCheckRequest
import app.mobilemoney.api.MobileMoneyRequest
import app.mobilemoney.api.SourceRequest
import app.mobilemoney.api.SolraBexRequest
import bankaccount.api.WalletRequest
import mobilemoneyapi.WithdrawalRequest
import app.wallet7.Amount
import app.wallet7.Recipient
import app.mobilemoney.TransactionRepository
import app.wallet10.WalletDependencies

class TransactionRepositoryImpl(
    private val transactionsService: TransactionsService,
    private val withdrawalsService: WithdrawalsService,
    private val legacyBridgeManager: WalletDependencies
) : TransactionRepository {

    /**
     * Selects which feature fees getBankAccounts requests from the interactor.
     */
    private val walletType = FeatureAction.WALLET_TO_MOBILE_MONEY

    override suspend fun getAccountInfo(phone: String?): AgentProfile {
        // This call is not wrapped in apiCall, so any exception from the service reaches the
        // caller directly, and the limits response is mapped with toAmountRange.
        return transactionsService.getTransactionsLimits(SolraBexRequest(phone)).toAmountRange()
    }

    override suspend fun checkSolraBex(
        network: String?,
        phone: String?,
        accountName: String?,
        amount: Double
    ) {
        // The limitCheck response is not returned. The method yields Unit, and its outcome depends
        // only on what apiCall does with the call.
        apiCall(call = {
            transactionsService.limitCheck(LimitCheckRequest(network, phone, accountName, amount))
        })
    }

    override suspend fun makeTransaction(
        amount: Double,
        recipient: Recipient?,
        phone: String,
        walletId: String
    ) {
        // Builds nested requests: the recipient's phone becomes msisdn, networkDisplayName becomes
        // institution, and walletId becomes the source wallet oid. A null recipient sends null for
        // both. amount.toInt() truncates, so 99.99 is sent as 99.
        apiCall(call = {
            val mobileMoneyRequest = MobileMoneyRequest(
                msisdn = recipient?.phone,
                institution = recipient?.networkDisplayName
            )

            val destinationRequest = DestinationRequest(
                mobileMoneyRequest = mobileMoneyRequest
            )

            val sourceRequest = SourceRequest(
                wallet = WalletRequest(
                    oid = walletId
                )
            )
            val withdrawalRequest = WithdrawalRequest(
                amount = amount.toInt(),
                currency = phone,
                destination = destinationRequest,
                source = sourceRequest
            )

            withdrawalsService.withdraw(withdrawalRequest)
        })
    }

    override suspend fun getTransferFee(amount: Double): Double {
        // Returns only the fee field of the fees response.
        return apiCall(call = {
            transactionsService.getFees(GetTransferFeesRequest(amount)).fee
        })
    }

    override suspend fun getBankAccounts(): List<Amount> {
        val wallet = legacyBridgeManager.interactor.getUserWallet()
        // Each fee becomes an Amount in the wallet currency, or "" when the currency is null. It
        // is enabled when the fee is at most the balance, with a null balance read as 0.0. For
        // example, a balance of 20.0 with fees 10 and 50 yields enabled true and false.
        return legacyBridgeManager.interactor.getFeatureFees(walletType).map {
            Amount(value = it.toDouble(), currency = wallet.currency ?: "", enabled = it.toDouble() <= (wallet.balance ?: 0.0))
        }

    }

}
