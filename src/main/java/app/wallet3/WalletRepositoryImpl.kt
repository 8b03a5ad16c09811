/*
 * Combines a remote wallet source with a local cache: wallets and business summaries fetched
 * remotely are first saved locally and then passed on to the subscriber. Reads of the cache and of
 * the pending setup URL go to the local source only. Saves are wrapped in Completable.fromAction,
 * so nothing is stored until the returned stream is subscribed.
 */
package app.wallet3

import android.content.res.Resources
import app.repository.WalletRepository
import app.R.string as StringResources
import app.wallet4.WalletRepository as WalletLocalDataSource
import app.wallet4.DenariusWalletRepository as WalletRemoteDataSource
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.wallet.BusinessSummary
import com.gartara.domain.entity.wallet.Wallet
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Implementation of [WalletRepository].
 * Responsible for saving and retrieving wallets and business summary
 * as well as fetching them from the API.
 * */
class WalletRepositoryImpl(private val remoteSource: WalletRemoteDataSource,
                           private val localSource: WalletLocalDataSource,
                           private val resources: Resources)
    : WalletRepository
{
    override fun clearWallets(): Completable {
        return localSource.refreshWallets()
    }

    override fun getFilteredWallets(countryCity: CountryCity, supportMpesa: Boolean, supportMtn: Boolean, supportFlexiPay: Boolean, supportNextPay: Boolean, supportCards: Boolean): Single<List<Wallet>> {
        // The wallet list is saved before it is emitted; an empty list fails saveWallets, so the
        // Single errors instead of returning an empty list.
        return remoteSource.getWalletsForCurrency(countryCity.currency, supportMpesa,
                supportMtn, supportFlexiPay, supportNextPay, supportCards).flatMap { it ->
            saveWallets(it).toSingle { it }
        }
    }

    override fun getBusinessSummary(businessWalletUUID: String?, local: Boolean): Single<BusinessSummary> {
        return if (local) {
            localSource.getBusinessSummary()
        } else {
            // A null UUID is sent as an empty string; the fetched summary is cached first, then
            // emitted.
            remoteSource.fetchBusinessSummary(businessWalletUUID.orEmpty()).flatMap { it ->
                saveBusinessSummary(it).toSingle { it }
            }
        }
    }

    override fun observeWallets(): Observable<List<Wallet>> {
        return localSource.observeWallets()
    }

    override fun refreshWallets(): Completable {
        // Delegates to discarding the stored pending setup URL, while clearWallets is the method
        // that calls the local refreshWallets.
        return localSource.discardPendingDpoUrl()
    }

    override fun linkWalletUrl(url: String): Completable {
        return Completable.fromAction { localSource.savePendingDpoUrl(url) }
    }
    override fun getWalletSetupUrl(): Single<String> {
        // An empty stored URL counts as absent and fails with Failure.NotFound.
        return localSource.getPendingDpoUrl().map { it.takeIf { it.isNotEmpty() } ?: throw Failure.NotFound }
    }


    override fun getAvailableWallets(): Single<List<Wallet>> = localSource.getWallets()


    fun saveBusinessSummary(businessWalletSummary: BusinessSummary): Completable {
        return Completable.fromAction { localSource.saveBusinessSummary(businessWalletSummary) }
    }

    fun saveWallets(walletList: List<Wallet>): Completable {
        return Completable.fromAction {

            // The error message comes from a string resource, so it follows the device language.
            if (walletList.isEmpty()) {
                throw Failure.Error(resources.getString(StringResources.noWalletsMessage))
            }

            localSource.saveWallets(walletList)
        }
    }
}
