package menu.extras;

import app.analytics3.FoodEvents;

import com.gartara.presentation.ui.services.food.fragments.restaurantdetails.foodbuffetdetails.FoodBuffetDetailsFragment;

import dagger.MembersInjector;

/**
 * Sets the fragment's presenter field to the given FoodEvents instance, with no check.
 */
public final class FoodBuffetDetailsMembersInjector implements MembersInjector<FoodBuffetDetailsFragment> {

  public static void injectPresenter(FoodBuffetDetailsFragment instance,
      FoodEvents foodEvents) {
    instance.presenter = foodEvents;
  }
}
