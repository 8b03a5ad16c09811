/*
 * Combines the configured country and city with the stream of local wallet updates. Emissions that
 * have no CREDIT wallet are skipped. For the rest, it registers a country-specific WalletCard
 * built from the credit wallet for Uganda, Nigeria and Kenya. It then resolves the card for the
 * current country code and posts it to walletCountry.
 */
package app.wallet9

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import country.CountryResolutionManager
import app.repository.ConfigurationRepository2
import app.wallet.ui.WalletCard
import app.wallet8.GetWalletUpdatesUseCase
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import com.gartara.domain.entity.configuration.getCountryCode
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.wallet.WalletType
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class WalletCountryViewModel(
    private val discoverWalletCountryResolutionManager: CountryResolutionManager<WalletCard>,
    private val getLocalWalletsUseCase: GetWalletUpdatesUseCase,
    private val configurationRepository: ConfigurationRepository2
): BaseViewModel2() {

    private val mutableWalletCountry: MutableLiveData<WalletCard> = MutableLiveData()
    val walletCountry: LiveData<WalletCard> = mutableWalletCountry

    init {
        observeWalletCountry()
    }

    private fun observeWalletCountry() {
        // combineLatest waits until both sources have emitted, then pairs the latest values again
        // whenever either source emits, so each new wallet list triggers a fresh resolution.
        Observable.combineLatest(
            configurationRepository.getCountryCity().toObservable(),
            getLocalWalletsUseCase.getWalletUpdates(Unit),
            BiFunction { countryCity: CountryCity, wallets: List<Wallet> ->
                countryCity to wallets
            }
        )
            .filter { (_, wallets) ->
                wallets.any { wallet -> wallet.walletType == WalletType.CREDIT }
            }
            .map { (countryCity, wallets) ->
                val creditWallet = wallets.first { wallet ->
                   wallet.walletType == WalletType.CREDIT
                }

                // first cannot throw here because the filter above guaranteed a credit wallet;
                // when there are several, the earliest in the list is used.
                countryCity to creditWallet
            }
            .flatMap { (countryCity, creditWallet) ->
                discoverWalletCountryResolutionManager.register(CountryIso2AlphaCode.UGANDA, WalletCard.Uganda(creditWallet))
                // Registration is repeated on every emission, so the cards the manager holds are
                // rebuilt from the newest credit wallet.
                discoverWalletCountryResolutionManager.register(CountryIso2AlphaCode.NIGERIA, WalletCard.Nigeria(creditWallet))
                discoverWalletCountryResolutionManager.register(CountryIso2AlphaCode.KENYA, WalletCard.Kenya(creditWallet))

                // The resolved card goes through postValue, which accepts updates from any thread
                // that the combined sources emit on.
                discoverWalletCountryResolutionManager.resolve(countryCity.getCountryCode()).toObservable()
            }.subscribeBy(onNext = { showCountry ->
                mutableWalletCountry.postValue(showCountry)
            })
            .addTo(disposables)
    }

}
