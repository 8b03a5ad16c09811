/*
 * Sets the foodEvents field of a RestaurantDetailsFragment that has already been built;
 * injectMembers resolves the FoodEvents provider and injectHelper performs the assignment.
 */
package app.food3;

import com.gartara.presentation.ui.services.food.fragments.restaurantdetails.RestaurantDetailsFragment;

import app.analytics3.FoodEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestaurantDetailsMembersInjector implements MembersInjector<RestaurantDetailsFragment> {
    private final Provider<FoodEvents> helperProvider;

    public RestaurantDetailsMembersInjector(Provider<FoodEvents> helperProvider) {
        this.helperProvider = helperProvider;
    }

    @Override
    public void injectMembers(RestaurantDetailsFragment instance) {
        injectHelper(instance, helperProvider.get());
    }

    public static void injectHelper(RestaurantDetailsFragment instance, FoodEvents helper) {
        // Replaces any existing value without checks, and a null argument is stored as given.
        instance.foodEvents = helper;
    }
}
