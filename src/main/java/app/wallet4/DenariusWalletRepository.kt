/*
 * Loads the wallets for one currency from the wallet API, keeps only entries with a recognised
 * type and converts them to domain wallets. If none remain, it asks the API to create a wallet and
 * uses it as a one-element list. It then passes the list and the support flags to
 * addMissedWallets. Any failure along the way becomes an empty list, so this method never emits an
 * error.
 */
package app.wallet4

import app.di.injection.BaseRemoteDataSource
import com.gartara.data.entity.wallet.request.CreateWalletRequest
import com.gartara.data.entity.wallet.request.CreateWalletRequestWrapper
import com.gartara.data.entity.wallet.response.DenariusWalletType
import com.gartara.data.entity.wallet.response.toDomain
import com.gartara.data.repository.wallet.data.DenariusWalletApi
import com.gartara.domain.entity.wallet.BusinessSummary
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.wallet.WalletType
import com.gartara.domain.entity.wallet.addMissedWallets
import io.reactivex.Single
import java.util.Locale

class DenariusWalletRepository(
        private val denariusWalletApi: DenariusWalletApi
) : BaseRemoteDataSource() {

    fun getWalletsForCurrency(currency: String,
                              supportMpesa: Boolean,
                              supportMtn: Boolean,
                              supportFlexiPay: Boolean,
                              supportNextPay: Boolean,
                              supportCards: Boolean): Single<List<Wallet>> {
        return denariusWalletApi
                .getWallets(currency = currency)
                .modifySingleRawWithDefaults()
                .map { response ->
                    response.data
                            .filter {
                                // valueOf throws for a name that is not a DenariusWalletType
                                // constant, so that entry is dropped instead of failing the whole
                                // list. Locale.ROOT keeps the upper-casing independent of the
                                // device language.
                                try {
                                    DenariusWalletType.valueOf(it.type.toUpperCase(Locale.ROOT))
                                    true
                                } catch (e: Exception) {
                                    false
                                }
                            }
                            .map { it.toDomain() }
                }
                .flatMap {
                    if (it.isEmpty()) {
                        createDefaultWallet(currency).map { listOf(it) }
                    } else {
                        Single.just(it)
                    }
                }
                .map {
                    // Cash support is always passed as true, whatever the caller supports.
                    it.addMissedWallets(
                            currency = currency,
                            supportCash = true,
                            supportMpesa = supportMpesa,
                            supportMTN = supportMtn,
                            supportCards = supportCards,
                            supportFlexiPay = supportFlexiPay,
                            supportNextPay = supportNextPay)
                }
                .onErrorResumeNext {
                    Single.just(emptyList())
                }
    }

    private fun createDefaultWallet(currency: String): Single<Wallet> {
        return denariusWalletApi
                .createWallets(CreateWalletRequestWrapper(CreateWalletRequest(null, currency, true)))
                .modifySingleRawWithDefaults()
                .filter {
                    // This check uses WalletType rather than DenariusWalletType. When it fails,
                    // the Maybe is empty and toSingle signals NoSuchElementException, which the
                    // caller's onErrorResumeNext turns into an empty list.
                    try {
                        WalletType.valueOf(it.data.type.toUpperCase(Locale.ROOT))
                        true
                    } catch (e: Exception) {
                        false
                    }
                }
                .toSingle()
                .map { it.data.toDomain() }
    }

    fun fetchBusinessSummary(businessWalletUUID: String): Single<BusinessSummary> {
        return denariusWalletApi.getBusinessWalletSummary(businessWalletUUID).modifySingleWithDefaults()
    }
}
