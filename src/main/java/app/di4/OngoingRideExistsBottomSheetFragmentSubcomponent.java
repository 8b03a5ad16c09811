/*
 * Declares the dagger.android injector for OngoingRideExistsBottomSheetFragment. Its Factory
 * builds one injector for each bottom sheet instance.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.main.contents.home.ongoingride.OngoingRideExistsBottomSheetFragment;

public interface OngoingRideExistsBottomSheetFragmentSubcomponent extends AndroidInjector<OngoingRideExistsBottomSheetFragment> {
    public interface Factory extends AndroidInjector.Factory<OngoingRideExistsBottomSheetFragment> {

    }
}
