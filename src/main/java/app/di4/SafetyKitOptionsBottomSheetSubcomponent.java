/*
 * Declares the dagger.android injector for SafetyKitOptionsBottomSheet. Its Factory builds one
 * injector for each bottom sheet instance.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.services.ride.fragments.safetykit.safetykit_options.SafetyKitOptionsBottomSheet;

public interface SafetyKitOptionsBottomSheetSubcomponent extends AndroidInjector<SafetyKitOptionsBottomSheet> {
    public interface Factory extends AndroidInjector.Factory<SafetyKitOptionsBottomSheet> {

    }
}
