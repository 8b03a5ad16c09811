/*
 * Injects a BusinessHoursBottomSheetFragment; its nested Builder is the AndroidInjector.Factory
 * that creates this subcomponent for each sheet instance.
 */
package app.evdevan.di;

import com.gartara.syberel.presentation.businesshours.BusinessHoursBottomSheetFragment;

import dagger.android.AndroidInjector;

public interface BusinessHoursBottomSheetFragmentSubcomponent extends AndroidInjector<BusinessHoursBottomSheetFragment> {
  interface Builder extends AndroidInjector.Factory<BusinessHoursBottomSheetFragment> {}
}
