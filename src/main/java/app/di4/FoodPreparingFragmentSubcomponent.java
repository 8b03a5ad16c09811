/*
 * Declares the dagger.android injector for FoodPreparingFragment. Its Factory creates one injector
 * for each fragment.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.services.food.fragments.foodpreparing.FoodPreparingFragment;

public interface FoodPreparingFragmentSubcomponent extends AndroidInjector<FoodPreparingFragment> {
    public interface Factory extends AndroidInjector.Factory<FoodPreparingFragment> {

    }
}
