/*
 * Declares wallet operations: refreshing and listing wallets, filtering them by country, city and
 * payment support flags, setup and link urls, business summaries and a wallet stream.
 */
package app.repository

import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.wallet.BusinessSummary
import com.gartara.domain.entity.wallet.Wallet
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface WalletRepository {
    fun refreshWallets(): Completable
    fun getAvailableWallets(): Single<List<Wallet>>
    fun getWalletSetupUrl(): Single<String>
    fun linkWalletUrl(url:String): Completable
    /**
     * businessWalletUUID is nullable, and local is passed with it as a Boolean.
     */
    fun getBusinessSummary(businessWalletUUID: String?, local: Boolean): Single<BusinessSummary>
    fun clearWallets(): Completable
    /**
     * Each support flag is a separate Boolean, so callers pass all five along with the country and
     * city.
     */
    fun getFilteredWallets(
        countryCity: CountryCity,
        supportMpesa: Boolean,
        supportMtn: Boolean,
        supportFlexiPay: Boolean,
        supportNextPay: Boolean,
        supportCards: Boolean
    ): Single<List<Wallet>>

    fun observeWallets(): Observable<List<Wallet>>
}
