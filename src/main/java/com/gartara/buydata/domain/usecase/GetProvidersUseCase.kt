/*
 * Fetches the data providers through retryBackoff with an argument of 4 instead of the default
 * used by GetBillDetailsUseCase, and returns the repository's MutableList type.
 */
package com.gartara.buydata.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.buydata.core.retryBackoff
import com.gartara.buydata.domain.repository.DataBundleRepository
import com.gartara.buydata_api.domain.DataProvider

class GetProvidersUseCase(
    private val repository: DataBundleRepository
) : UseCase<Unit, MutableList<DataProvider>>() {
    override suspend fun doWork(parameters: Unit) =
        retryBackoff(4) {
            repository.getDataProviders()
        }
}
