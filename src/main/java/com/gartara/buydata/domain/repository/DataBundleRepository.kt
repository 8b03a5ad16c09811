/*
 * Supplies the data provider list that GetProvidersUseCase fetches with retries.
 */
package com.gartara.buydata.domain.repository

import com.gartara.buydata_api.domain.DataProvider

interface DataBundleRepository {
    suspend fun getDataProviders(): MutableList<DataProvider>
}
