/*
 * Loads the wallets the user may pay with and marks one as default. Country and city,
 * configuration, the current user and the Airtel check are zipped into one nested pair, which
 * decides which payment kinds are turned on. The filtered list is then paired with the user again,
 * so the default can be taken from the user's default payment method. If any input fails, the
 * whole Single fails.
 */
package app.wallet8

import app.repository.ConfigurationRepository2
import app.repository.WalletRepository
import com.gartara.auth_api.AuthManager
import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.configuration.Configuration
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import com.gartara.domain.entity.configuration.getCountryCode
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.wallet.accountPaymentMethodToWallet
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

class GetRemoteWalletsUseCase constructor(
    private val walletRepository: WalletRepository,
    private val configurationRepository: ConfigurationRepository2,
    private val authManager: AuthManager,
    private val isAirtelEnabledUseCase: AirtelCheckUseCase,
) {

    fun getRemoteWallets(params: Unit): Single<List<Wallet>> {
        // rxSingle wraps the suspending getUser call so it can take part in the Rx zip, and zip
        // emits once all four sources have a value.
        return Single.zip(
            configurationRepository.getCountryCity(),
            configurationRepository.getConfiguration(),
            rxSingle { authManager.interactor.getUser() },
            isAirtelEnabledUseCase.buildUseCaseSingle(Unit)
        ) { configCountry: CountryCity, config: Configuration, user: User, b: Boolean ->
            combineInputs(configCountry, config, user, b)
        }.flatMap { m: Pair<Triple<CountryCity, Configuration, User>, Boolean> -> loadWalletsForUser(m) }
            .map { m: Pair<List<Wallet>, User> -> markDefaultWallet(m) }
    }

    private fun combineInputs(
        city: CountryCity,
        configuration: Configuration,
        user: User,
        b: Boolean,
    ): Pair<Triple<CountryCity, Configuration, User>, Boolean> {
        return Pair(Triple(city, configuration, user), b)
    }

    private fun loadWalletsForUser(m: Pair<Triple<CountryCity, Configuration, User>, Boolean>): Single<Pair<List<Wallet>, User>> {
        val (city, configuration, user) = m.first
        val b = m.second
        // A missing phone number reaches the Mpesa and MTN checks as an empty string, not as null.
        val mpesaAvailable = configuration.checkForMpesa(user.phoneNumber.orEmpty(), city.getCountryCode())
        val mtnAvailable = configuration.checkForMtn(user.phoneNumber.orEmpty(), city.getCountryCode())
        // This flag is true only for Uganda, and the result of the Airtel check is passed to
        // getFilteredWallets as its own argument.
        val airtelAvailable = city.getCountryCode() == CountryIso2AlphaCode.UGANDA;
        // A null dpoCardEnabled turns the card option off.
        val dpoAvailable = configuration.dpoCardEnabled ?: false
        // The user is carried along with the list because markDefaultWallet needs its default
        // payment method.
        return walletRepository.getFilteredWallets(
            city,
            mpesaAvailable,
            mtnAvailable,
            airtelAvailable,
            b,
            dpoAvailable
        )
            .map { list -> pairUserWithWallets(user, list) }
    }

    private fun pairUserWithWallets(user: User, list: List<Wallet>): Pair<List<Wallet>, User> {
        return Pair(list, user)
    }

    private fun markDefaultWallet(m: Pair<List<Wallet>, User>): List<Wallet> {
        val (walletList, user) = m
        // A missing default payment method becomes an empty string before it is converted to a
        // wallet type.
        val defaultWalletType = user.defaultPaymentMethode.orEmpty().accountPaymentMethodToWallet()
        return mutableListOf<Wallet>().apply {
            // Every copy whose type equals the default type gets isDefault true, so repeated types
            // can leave more than one wallet marked.
            addAll(walletList.map { wallet ->
                wallet.copy(isDefault = wallet.walletType == defaultWalletType)
            })
            // Falls back to the first wallet when none matches the user's default payment method
            if (none { wallet -> wallet.isDefault }) firstOrNull()?.let { firstWallet ->
                firstWallet.isDefault = true
            }
        }
    }
}
