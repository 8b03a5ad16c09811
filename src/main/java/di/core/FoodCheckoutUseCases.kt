package di.core

import analytics.CompositeAnalyticsProvider
import app.analytics3.FoodEvents
import app.repository.FoodRepository
import app.user.GetLocalUserUseCase
import app.wallet8.LocalWalletsUseCase
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.food.FoodCart
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Service
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Groups the dependencies for checkout: the order is placed for the local user and paid from the
 * default local wallet.
 */
class FoodCheckoutUseCases(
    private val foodRepository: FoodRepository,
    private val getLocalWalletsUseCase: LocalWalletsUseCase,
    private val getLocalUserUseCase: GetLocalUserUseCase,
    private val analyticsService: CompositeAnalyticsProvider,
    private val foodAnalyticsEventManager: FoodEvents
) {
    /**
     * A wallet holding too little for the order (HTTP 402, payment required) fails with
     * NotEnoughBalance of the wallet's type.
     */
    fun build(cart: FoodCart, location: Location, deliveryNote: String): Single<Service.Food> =
        Single.zip(getLocalWalletsUseCase.getLocalWallets(Unit), getLocalUserUseCase(Unit)) { wallets, user ->
            wallets.first { it.isDefault } to user
        }.flatMap { (wallet, user) ->
            foodRepository.placeOrder(
                cart, location, deliveryNote, wallet.uuid, user.firstName.orEmpty(),
                user.lastName.orEmpty(), user.phoneNumber.orEmpty(), user.id.orEmpty()
            ).onErrorResumeNext { e: Throwable ->
                Single.error(if (e is Failure.Error && e.code == 402) Failure.NotEnoughBalance(wallet.walletType) else e)
            }
        }.subscribeOn(Schedulers.io())
}
