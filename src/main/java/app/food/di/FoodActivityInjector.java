/*
 * Fills the foodEvents field of a FoodActivity from a stored provider each time injectMembers
 * runs, calling the provider once per injection.
 */
package app.food.di;

import com.gartara.presentation.ui.services.food.FoodActivity;

import app.analytics3.FoodEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodActivityInjector implements MembersInjector<FoodActivity> {
    private final Provider<FoodEvents> foodEventsProvider;

    public FoodActivityInjector(Provider<FoodEvents> foodEventsProvider) {
        this.foodEventsProvider = foodEventsProvider;
    }

    @Override
    public void injectMembers(FoodActivity instance) {
        injectActivity(instance, foodEventsProvider.get());
    }

    /**
     * Static, so it can be called without an injector; it assigns the given value directly,
     * overwriting any previous one.
     */
    public static void injectActivity(FoodActivity foodActivity, FoodEvents foodEvents) {
        foodActivity.foodEvents = foodEvents;
    }
}
