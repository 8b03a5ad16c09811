/*
 * Loads a food order together with the local wallets and tags the order with the type of the
 * wallet whose uuid matches its walletId. The two sources are zipped, so if either fails, the
 * result fails.
 */
package di.core

import app.repository.FoodRepository
import app.wallet8.LocalWalletsUseCase
import com.gartara.domain.entity.food.FoodOrder
import com.gartara.domain.entity.wallet.Wallet
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GetFoodOrderUseCase(
        private val foodRepository: FoodRepository,
        private val getLocalWalletsUseCase: LocalWalletsUseCase
) {
    fun getFoodOrderWithWallet(orderId: String): Single<FoodOrder> =
        Single.zip(getLocalWalletsUseCase.getLocalWallets(Unit), foodRepository.getFoodOrder(orderId),
            { wallets, foodOrder ->
                matchWalletToOrder(wallets, foodOrder)
            }
        ).subscribeOn(Schedulers.io())

    private fun matchWalletToOrder(wallets: List<Wallet>, foodOrder: FoodOrder): FoodOrder {
        // If no wallet matches, first throws and the Single fails; otherwise the order object is
        // changed in place and returned.
        val matchingWallet = wallets.first { it.uuid == foodOrder.walletId }
        foodOrder.selectedWalletType = matchingWallet.walletType
        return foodOrder
    }

}
