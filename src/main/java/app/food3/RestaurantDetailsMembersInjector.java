package app.food3;

import com.gartara.presentation.ui.services.food.fragments.restaurantdetails.RestaurantDetailsFragment;

import app.analytics3.FoodEvents;

import dagger.MembersInjector;

/**
 * Setter used by injection; assigns the field directly, so it must stay non-private.
 */
public final class RestaurantDetailsMembersInjector implements MembersInjector<RestaurantDetailsFragment> {
    public static void injectHelper(RestaurantDetailsFragment instance, FoodEvents helper) {
        instance.foodEvents = helper;
    }
}
