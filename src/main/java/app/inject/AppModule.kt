/*
 * Builds two objects by hand: an analytics provider around a Firebase tracker, and a FoodEvents
 * over the given food repository.
 */
package app.inject

import analytics.CompositeAnalyticsProvider
import analytics3.FirebaseAnalyticsTracker
import android.app.Application
import app.analytics3.FoodEvents
import app.repository.FoodRepository

class AppModule {
    /**
     * The composite gets a one-element list, so the Firebase tracker built from the application's
     * base context is its only tracker.
     */
    fun provideStorage(app: Application): CompositeAnalyticsProvider =
            CompositeAnalyticsProvider(
                    listOf(FirebaseAnalyticsTracker(app.baseContext))
            )

    fun provideFoodService(foodRepository: FoodRepository): FoodEvents =
            FoodEvents(foodRepository)
}
