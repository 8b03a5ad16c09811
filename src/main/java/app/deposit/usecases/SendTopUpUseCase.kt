/*
 * Starts a mobile money top-up by creating a withdrawal. It works out the credit wallet, the
 * operator and a subtype from the account type, then calls createWithdrawal. After that call
 * returns, it runs NotifyNewServiceUpdateUseCase and hands back the response.
 */
package app.deposit.usecases

import com.gartara.android_core.usecases.UseCase
import app.ui2.AccountType
import app.ui2.Country2
import app.account2.WalletModelType
import pay.api.AccountRepository2
import pay.api.WithdrawalApi2
import topup.api.model.TopUpRequestResponse

class SendTopUpUseCase(
    private val topUpRepository: WithdrawalApi2,
    private val notifyNewServiceUpdateUseCase: NotifyNewServiceUpdateUseCase,
    private val getRemoteWalletsUseCase: GetRemoteWalletsUseCase,
    private val configurationRepository: AccountRepository2
) : UseCase<SendTopUpParams, TopUpRequestResponse>() {
    override suspend fun doWork(parameters: SendTopUpParams): TopUpRequestResponse {
        val remoteWallets = getRemoteWalletsUseCase.invokeStateless(Unit)
        // If there is no CREDIT wallet, walletId falls back to an empty string below.
        val walletType = remoteWallets.firstOrNull { it.type == WalletModelType.CREDIT }

        // Kenya always uses "mtn"; elsewhere the operator is the agent whose prefix matches the phone number
        val mobileMoneyOperator = if (Country2.KENYA.matchesCode(parameters.countryCode)) "mtn" else topUpRepository.getAgents().firstOrNull {
            // Agents with a null prefix are skipped and the first match wins; if nothing matches,
            // the institution is an empty string.
            it.prefix != null && parameters.phoneNumber.startsWith(it.prefix)
        }?.provider ?: ""

        val configuration = configurationRepository.getLimits()
        // A null limits result or an unknown account type gives "mom", the same as a passenger.
        val instrument = when (configuration?.accountType) {
            AccountType.PASSENGER.code -> "mom"
            AccountType.DRIVER.code -> "driver_mom"
            else -> "mom"
        }
        // A non-numeric amount is sent as 0. The phone loses everything up to the first '+', so
        // "+254712" becomes "254712", and a number without '+' is sent whole.
        val res = topUpRepository.createWithdrawal(
            currency = parameters.currency,
            amount = parameters.amount.toIntOrNull() ?: 0,
            institution = mobileMoneyOperator,
            phone = parameters.phoneNumber.substringAfter("+"),
            walletId = walletType?.denariusWalletId ?: "",
            subtype = instrument
        )
        notifyNewServiceUpdateUseCase.invoke(Unit)
        return res
    }
}
