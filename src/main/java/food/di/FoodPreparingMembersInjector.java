package food.di;

import com.gartara.presentation.ui.services.food.fragments.foodpreparing.FoodPreparingFragment;

import app.analytics3.FoodEvents;

import ot.b_2;

public final class FoodPreparingMembersInjector implements b_2<FoodPreparingFragment> {
    /**
     * Stores FoodEvents in the fragment's orderTracker field; the method name does not reflect the
     * field it sets.
     */
    public static void injectHelper(FoodPreparingFragment fragment, FoodEvents foodEvents) {
        fragment.orderTracker = foodEvents;
    }
}
