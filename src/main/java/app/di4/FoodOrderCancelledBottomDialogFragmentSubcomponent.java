/*
 * Declares the dagger.android injector for FoodOrderCancelledBottomDialogFragment. Its Factory
 * builds one injector for each dialog instance.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.services.food.fragments.foodordercancelleddialog.FoodOrderCancelledBottomDialogFragment;

public interface FoodOrderCancelledBottomDialogFragmentSubcomponent extends AndroidInjector<FoodOrderCancelledBottomDialogFragment> {
    public interface Factory extends AndroidInjector.Factory<FoodOrderCancelledBottomDialogFragment> {

    }
}
