/*
 * Declares the dagger.android injector for FoodDeliveringFragment. Its Factory creates one
 * injector for each fragment.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.services.food.fragments.fooddelivering.FoodDeliveringFragment;

public interface FoodDeliveringFragmentSubcomponent extends AndroidInjector<FoodDeliveringFragment> {
    public interface Factory extends AndroidInjector.Factory<FoodDeliveringFragment> {

    }
}
