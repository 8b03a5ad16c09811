/*
 * Declares the dagger.android injector for ChangeRestaurantBottomDialogFragment. Its Factory
 * builds one injector for each dialog fragment instance.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.services.food.fragments.changerestaurant.ChangeRestaurantBottomDialogFragment;

public interface ChangeRestaurantBottomDialogFragmentSubcomponent extends AndroidInjector<ChangeRestaurantBottomDialogFragment> {
    public interface Factory extends AndroidInjector.Factory<ChangeRestaurantBottomDialogFragment> {

    }
}
