/*
 * Sets the presenter field of a FoodBuffetDetailsFragment from a FoodEvents provider.
 * injectMembers asks the provider for a value on every call and hands it to the static
 * injectPresenter. injectPresenter can also be called directly with a ready value.
 */
package menu.extras;

import app.analytics3.FoodEvents;

import com.gartara.presentation.ui.services.food.fragments.restaurantdetails.foodbuffetdetails.FoodBuffetDetailsFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodBuffetDetailsMembersInjector implements MembersInjector<FoodBuffetDetailsFragment> {
  private final Provider<FoodEvents> foodEventsProvider;

  public FoodBuffetDetailsMembersInjector(Provider<FoodEvents> foodEventsProvider) {
    this.foodEventsProvider = foodEventsProvider;
  }

  public static MembersInjector<FoodBuffetDetailsFragment> create(
      Provider<FoodEvents> foodEventsProvider) {
    return new FoodBuffetDetailsMembersInjector(foodEventsProvider);
  }

  @Override
  public void injectMembers(FoodBuffetDetailsFragment instance) {
    injectPresenter(instance, foodEventsProvider.get());
  }

  public static void injectPresenter(FoodBuffetDetailsFragment instance,
      FoodEvents foodEvents) {
    // Plain field assignment with no check, so a null value is stored as is.
    instance.presenter = foodEvents;
  }
}
