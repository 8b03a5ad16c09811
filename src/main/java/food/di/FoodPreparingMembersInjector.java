/*
 * Provides a static setter that stores a FoodEvents value in a FoodPreparingFragment's
 * orderTracker field.
 */
package food.di;

import com.gartara.presentation.ui.services.food.fragments.foodpreparing.FoodPreparingFragment;

import app.analytics3.FoodEvents;

import dagger.MembersInjector;

public final class FoodPreparingMembersInjector implements MembersInjector<FoodPreparingFragment> {
    public static void injectHelper(FoodPreparingFragment fragment, FoodEvents foodEvents) {
        fragment.orderTracker = foodEvents;
    }
}
