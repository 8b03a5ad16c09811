/*
 * Sets the FoodEvents dependency on a SelectLocationActivity: injectMembers takes one value from
 * the stored provider and hands it to injectLocationHelper, which writes the activity's
 * eventFactory field.
 */
package app.delivery;

import com.gartara.presentation.ui.selectlocation.SelectLocationActivity;

import app.analytics3.FoodEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectLocationActivity_MembersInjector implements MembersInjector<SelectLocationActivity> {
  private final Provider<FoodEvents> eventFactoryProvider;

  public SelectLocationActivity_MembersInjector(Provider<FoodEvents> eventFactoryProvider) {
    this.eventFactoryProvider = eventFactoryProvider;
  }

  @Override
  public void injectMembers(SelectLocationActivity instance) {
    injectLocationHelper(instance, eventFactoryProvider.get());
  }

  /**
   * Static, so a caller that already holds a FoodEvents value can set the field without a
   * provider.
   */
  public static void injectLocationHelper(SelectLocationActivity instance, FoodEvents eventFactory) {
    instance.eventFactory = eventFactory;
  }
}
