/*
 * Injector for FoodTrackActivity; the nested Builder creates it from the activity instance.
 */
package app.di4;

import com.gartara.presentation.ui.services.food.FoodTrackActivity;
import dagger.android.AndroidInjector;

public interface FoodTrackActivitySubcomponent extends AndroidInjector<FoodTrackActivity> {
  interface Builder extends AndroidInjector.Factory<FoodTrackActivity> {}
}
