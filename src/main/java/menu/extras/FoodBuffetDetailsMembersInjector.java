package menu.extras;

import app.analytics3.FoodEvents;

import com.gartara.presentation.ui.services.food.fragments.restaurantdetails.foodbuffetdetails.FoodBuffetDetailsFragment;

import ot.b_2;

/**
 * Sets the fragment's presenter field to the given FoodEvents instance, with no check.
 */
public final class FoodBuffetDetailsMembersInjector implements b_2<FoodBuffetDetailsFragment> {

  public static void injectPresenter(FoodBuffetDetailsFragment instance,
      FoodEvents foodEvents) {
    instance.presenter = foodEvents;
  }
}
