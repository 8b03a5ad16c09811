package di.core

import analytics.CompositeAnalyticsProvider
import app.analytics3.FoodEvents
import app.repository.FoodRepository
import app.user.GetLocalUserUseCase
import app.wallet8.LocalWalletsUseCase

/**
 * Groups the dependencies for checkout; it declares no behaviour of its own.
 */
class FoodCheckoutUseCases(
    private val foodRepository: FoodRepository,
    private val getLocalWalletsUseCase: LocalWalletsUseCase,
    private val getLocalUserUseCase: GetLocalUserUseCase,
    private val analyticsService: CompositeAnalyticsProvider,
    private val foodAnalyticsEventManager: FoodEvents
)
