/*
 * Handles bank transfers, fee lookups and the bank list by turning each call into a request on
 * WithdrawalApi or BanksApi and running it through apiCall. The two APIs are independent and no
 * state is kept between calls, so the methods can be used in any order.
 */
package app.repository3

import app.network.apiCall
import app.wallet.bank.BankTransferRepository
import bankaccount.Bank
import com.gartara.syberel.data.datasource.remote.BanksApi
import com.gartara.syberel.data.datasource.remote.WithdrawalApi
import bankaccount.api.BankAccountRequest
import bankaccount.api.DestinationRequest
import bankaccount.api.GetTransferFeesRequest
import bankaccount.api.SourceRequest
import bankaccount.api.WalletRequest
import bankaccount.api.WithdrawRequest
import bankaccount.api.WithdrawRequestWrapper

class BankRepositoryImpl(
    private val banksApi: BanksApi,
    private val withdrawalApi: WithdrawalApi,
) : BankTransferRepository {

    override suspend fun transfer(
        amount: Double,
        bankId: Long,
        accountNumber: String?,
        accountHolderName: String?,
        notes: String?,
        currency: String,
        walletId: String,
    ) {
        // The flat arguments are nested into a wrapper that holds the destination bank details and
        // the source wallet oid. amount.toInt() drops the fraction, so 150.75 is sent as 150, and
        // bankId is sent as text, so 42 becomes "42".
        apiCall(call = {
            withdrawalApi.withdraw(
                WithdrawRequestWrapper(
                    withdraw = WithdrawRequest(
                        amount = amount.toInt(),
                        currency = currency,
                        destination = DestinationRequest(
                            bankAccountRequest = BankAccountRequest(
                                bankId = bankId.toString(),
                                accountHolderName = accountHolderName,
                                accountNumber = accountNumber
                            ),
                        ),
                        source = SourceRequest(
                            wallet = WalletRequest(
                                oid = walletId
                            ),
                        ),
                        notes = notes,
                    ),
                ),
            )
        })
    }

    override suspend fun getFee(amount: Double): Double {
        // Only the fee field of the response is returned.
        return apiCall(call = { banksApi.getFees(GetTransferFeesRequest(amount)).fee })
    }

    override suspend fun getBanks(): List<Bank> {
        // Each bank from the API is mapped through toMerchant, keeping the order.
        return apiCall(call = { banksApi.getBanks().map { it.toMerchant() } })
    }
}
