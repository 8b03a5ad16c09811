package app.configuration3;

import com.gartara.presentation.ui.services.food.fragments.fooddelivering.FoodDeliveringFragment;

import app.analytics3.FoodEvents;

import dagger.MembersInjector;

/**
 * Sets orderState on a fragment that was constructed elsewhere; the method does no other work.
 */
public final class FoodDeliveringMembersInjector implements MembersInjector<FoodDeliveringFragment> {
  public static void injectOrderState(FoodDeliveringFragment instance, FoodEvents orderState) {
    // The FoodEvents value is stored in the field named orderState.
    instance.orderState = orderState;
  }
}
