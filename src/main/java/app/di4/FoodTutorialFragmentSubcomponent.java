/*
 * Declares the dagger.android injector for FoodTutorialFragment. Its Factory creates one for each
 * fragment.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.services.food.fragments.tutorial.FoodTutorialFragment;

public interface FoodTutorialFragmentSubcomponent extends AndroidInjector<FoodTutorialFragment> {
    public interface Factory extends AndroidInjector.Factory<FoodTutorialFragment> {

    }
}
