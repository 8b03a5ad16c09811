package com.gartara.buydata.domain.usecase

import app.account2.FeatureAction
import app.wallet10.WalletDependencies
import com.gartara.android_core.usecases.UseCase

/**
 * Domain use case for fetching the cashback percentage for buying data.
 */
class GetCashbackPercentageUseCase(
    private val legacyBridgeManager: WalletDependencies,
) : UseCase<Unit, Float>() {

    /**
     * The percentage comes from the feature limit for BUY_DATA, not a dedicated cashback call.
     */
    override suspend fun doWork(parameters: Unit): Float =
        legacyBridgeManager.interactor.getFeatureLimit(FeatureAction.BUY_DATA)
}
