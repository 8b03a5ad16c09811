/*
 * Declares the dagger.android injector for FoodConfirmingFragment. Its Factory creates one
 * injector for each fragment.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.services.food.fragments.foodconfirming.FoodConfirmingFragment;

public interface FoodConfirmingFragmentSubcomponent extends AndroidInjector<FoodConfirmingFragment> {
    public interface Factory extends AndroidInjector.Factory<FoodConfirmingFragment> {

    }
}
