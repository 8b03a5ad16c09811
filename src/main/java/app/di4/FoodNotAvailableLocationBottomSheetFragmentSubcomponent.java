/*
 * Declares the dagger.android injector for FoodNotAvailableLocationBottomSheetFragment. Its
 * Factory builds one injector for each bottom sheet instance.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.services.food.fragments.dialogs.notavailable.FoodNotAvailableLocationBottomSheetFragment;

public interface FoodNotAvailableLocationBottomSheetFragmentSubcomponent extends AndroidInjector<FoodNotAvailableLocationBottomSheetFragment> {
    public interface Factory extends AndroidInjector.Factory<FoodNotAvailableLocationBottomSheetFragment> {

    }
}
