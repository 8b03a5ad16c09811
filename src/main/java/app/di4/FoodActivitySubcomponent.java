/*
 * Injects a FoodActivity; the nested Builder creates this injector from the activity.
 */
package app.di4;

import com.gartara.presentation.ui.services.food.FoodActivity;
import dagger.android.AndroidInjector;

public interface FoodActivitySubcomponent extends AndroidInjector<FoodActivity> {
  interface Builder extends AndroidInjector.Factory<FoodActivity> {}
}
