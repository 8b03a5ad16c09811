/*
 * Builds one Suggestion per amount from BalanceApi, in ascending order, each carrying the default
 * wallet's currency and a selectable flag. The wallet comes from GetDefaultWalletUseCase, and the
 * maximum comes from BalanceApi's account.
 */
package app.di.factories2

import com.gartara.android_core.usecases.UseCase
import model.Suggestion
import app.wallet5.BalanceApi
import app.account2.SolraBex as PinSetting
import app.account2.UserWallet

class GetSuggestionsUseCase(private val configRepository: BalanceApi, private val getDefaultWalletUseCase: GetDefaultWalletUseCase) : UseCase<Unit, List<Suggestion>>() {

    override suspend fun doWork(parameters: Unit): List<Suggestion> {
        val suggestions: ArrayList<Suggestion> = arrayListOf()
        val amounts: List<Double> = configRepository.getBalances()
        var defaultWallet: UserWallet = getDefaultWalletUseCase.invokeStateless(Unit)
        // The !! throws if getAccount returns null, so a missing account fails the whole call.
        val pinSetting: PinSetting = configRepository.getAccount()!!
        // An amount is selectable only if it fits both the configured maximum and the wallet balance.
        amounts.sorted().forEach {
            // A null currency becomes an empty string and a null balance counts as 0.0; for
            // example, amount 50 with max 100 and a null balance is marked unselectable.
            suggestions.add(
                Suggestion(
                    it,
                    defaultWallet.currency ?: "",
                    (it <= pinSetting.max) && (it <= (defaultWallet.balance ?: 0.0))
                )
            )
        }

        return suggestions
    }
}
