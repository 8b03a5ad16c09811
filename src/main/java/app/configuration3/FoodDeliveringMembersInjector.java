/*
 * Fills an existing FoodDeliveringFragment with a FoodEvents value. injectMembers resolves the
 * provider on each call and hands the result to the static injectOrderState, which does the field
 * write.
 */
package app.configuration3;

import com.gartara.presentation.ui.services.food.fragments.fooddelivering.FoodDeliveringFragment;

import app.analytics3.FoodEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodDeliveringMembersInjector implements MembersInjector<FoodDeliveringFragment> {
  private final Provider<FoodEvents> orderStateProvider;

  public FoodDeliveringMembersInjector(Provider<FoodEvents> orderStateProvider) {
    this.orderStateProvider = orderStateProvider;
  }

  @Override
  public void injectMembers(FoodDeliveringFragment instance) {
    injectOrderState(instance, orderStateProvider.get());
  }

  /**
   * Being static, this can assign a value obtained elsewhere. A null fragment makes the write
   * throw NullPointerException.
   */
  public static void injectOrderState(FoodDeliveringFragment instance, FoodEvents orderState) {
    // The FoodEvents value is stored in the fragment's foodEvents field.
    instance.foodEvents = orderState;
  }
}
