/*
 * Ties the Dagger-Android injection contract to AirtimeAndDataBottomSheetFragment: the inject
 * method inherited from AndroidInjector takes that fragment as its argument.
 */
package airtime.di3;

import com.gartara.presentation.ui.main.contents.home.airtimeanddata.AirtimeAndDataBottomSheetFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector for AirtimeAndDataBottomSheetFragment, created through its Builder.
 */
public interface AirtimeAndDataBottomSheetFragmentSubcomponent extends AndroidInjector<AirtimeAndDataBottomSheetFragment> {
  /**
   * The body is empty because the create method that takes the fragment comes from
   * AndroidInjector.Factory.
   */
  interface Builder extends AndroidInjector.Factory<AirtimeAndDataBottomSheetFragment> {}
}
