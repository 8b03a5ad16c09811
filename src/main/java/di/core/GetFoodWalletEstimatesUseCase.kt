/*
 * Zips the remote wallets with a food order estimate for a merchant and location, then pairs each
 * per-wallet estimation with its wallet. Each WalletEstimate holds the wallet and the value that
 * WalletEstimate.getEstimate computes from that estimation.
 */
package di.core

import app.repository.FoodRepository
import app.wallet8.GetRemoteWalletsUseCase
import com.gartara.domain.entity.food.FoodOrderEstimation
import com.gartara.domain.entity.food.FoodOrderWalletEstimation
import com.gartara.domain.entity.ride.WalletEstimate
import com.gartara.domain.entity.wallet.Wallet
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class GetFoodWalletEstimatesUseCase(
    private val foodRepository: FoodRepository,
    private val getRemoteWalletsUseCase: GetRemoteWalletsUseCase
) {
    fun build(input: MerchantLocationQuery): Single<FoodOrderWalletEstimation> = Single.zip(
        getRemoteWalletsUseCase.getRemoteWallets(Unit), foodRepository.estimateFoodOrder(input.location, input.merchantId),
        BiFunction<List<Wallet>, FoodOrderEstimation, FoodOrderWalletEstimation> { walletList, foodOrderEstimation ->
            FoodOrderWalletEstimation(foodOrderEstimation, estimateWallets(foodOrderEstimation, walletList))
        }
    ).subscribeOn(Schedulers.io())

    /**
     * The output follows the order of the estimations, not the wallet list. An estimation whose
     * walletId matches no wallet makes first throw, which fails the Single.
     */
    private fun estimateWallets(foodOrderEstimation: FoodOrderEstimation, walletList: List<Wallet>) =
        foodOrderEstimation.estimations.map { estimate ->
            walletList.first { it.uuid == estimate.walletId }
                .run {
                    // Zero adjustments are removed before the estimate reaches getEstimate.
                    val filteredEstimate = estimate.copy(adjustments = estimate.adjustments.filter { it.adjustment != 0.0 })
                    WalletEstimate(this, WalletEstimate.getEstimate(filteredEstimate))
                }
        }
}
