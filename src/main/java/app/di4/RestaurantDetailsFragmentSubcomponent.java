/*
 * Injects dependencies into a RestaurantDetailsFragment; the nested Builder creates this injector
 * from the fragment instance given.
 */
package app.di4;

import com.gartara.presentation.ui.services.food.fragments.restaurantdetails.RestaurantDetailsFragment;
import dagger.android.AndroidInjector;

public interface RestaurantDetailsFragmentSubcomponent extends AndroidInjector<RestaurantDetailsFragment> {
  interface Builder extends AndroidInjector.Factory<RestaurantDetailsFragment> {}
}
