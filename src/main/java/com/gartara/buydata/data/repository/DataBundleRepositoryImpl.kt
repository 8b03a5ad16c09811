/*
 * Loads data providers in two steps: it first reads the user's wallet currency, then fetches
 * merchants from the remote service and maps them to domain providers using that currency.
 */
package com.gartara.buydata.data.repository

import com.gartara.buydata.data.entity.toDomain
import com.gartara.buydata.data.remote.DataBundleRetrofitService
import com.gartara.buydata.domain.repository.DataBundleRepository
import com.gartara.buydata_api.domain.DataProvider
import app.wallet10.WalletDependencies

internal class DataBundleRepositoryImpl(
    private val remoteService: DataBundleRetrofitService,
    private val legacyBridgeManager: WalletDependencies,
) : DataBundleRepository {

    override suspend fun getDataProviders(): MutableList<DataProvider> {
        // A null currency throws IllegalStateException before any network call, and a null
        // merchants payload throws NullPointerException through the !! operator.
        return legacyBridgeManager.interactor.getUserWallet().let { wallet ->
            wallet.currency
        }?.let { currency: String ->
            remoteService.merchants().data!!.toDomain(currency).toMutableList()
        } ?: throw IllegalStateException("Logic error, wallet without currency")
    }
}
