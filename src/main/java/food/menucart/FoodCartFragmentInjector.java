/*
 * Writes the given FoodEvents value straight into a FoodCartFragment's cartService field,
 * replacing any earlier value.
 */
package food.menucart;

import app.analytics3.FoodEvents;
import dagger.MembersInjector;
import com.gartara.presentation.ui.services.food.fragments.cart.FoodCartFragment;

public final class FoodCartFragmentInjector implements MembersInjector<FoodCartFragment> {
    public static void injectPresenter(FoodCartFragment instance, FoodEvents cartService) {
        instance.cartService = cartService;
    }
}
