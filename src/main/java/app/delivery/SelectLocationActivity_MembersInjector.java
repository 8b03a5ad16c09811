package app.delivery;

import com.gartara.presentation.ui.selectlocation.SelectLocationActivity;

import app.analytics3.FoodEvents;

import dagger.MembersInjector;

/**
 * Writes the FoodEvents dependency into the activity's eventFactory field despite the method name.
 */
public final class SelectLocationActivity_MembersInjector implements MembersInjector<SelectLocationActivity> {
  public static void injectLocationHelper(SelectLocationActivity instance, FoodEvents eventFactory) {
    instance.eventFactory = eventFactory;
  }
}
