/*
 * Looks up support info for a country through the interactor held by the wallet dependencies.
 */
package com.gartara.auth.domain.usecase

import app.account2.SupportInfo
import app.wallet10.WalletDependencies
import com.gartara.android_core.usecases.UseCase

class GetSupportInfoUseCase(
    private val legacyBridgeManager: WalletDependencies
) : UseCase<GetSupportInfoUseCase.Parameters, SupportInfo>() {
    override suspend fun doWork(parameters: Parameters): SupportInfo {
        // A null country code is passed as an empty string, and a null config throws
        // NullPointerException.
        return legacyBridgeManager.interactor.getCountryConfig(parameters.countryIso2AlphaCode.orEmpty())!!
    }

    data class Parameters(val countryIso2AlphaCode: String?)
}
