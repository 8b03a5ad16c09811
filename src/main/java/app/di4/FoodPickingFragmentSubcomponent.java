/*
 * Declares the dagger.android injector for FoodPickingFragment. Its Factory creates one for each
 * fragment.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.services.food.fragments.foodpicking.FoodPickingFragment;

public interface FoodPickingFragmentSubcomponent extends AndroidInjector<FoodPickingFragment> {
    public interface Factory extends AndroidInjector.Factory<FoodPickingFragment> {

    }
}
