/*
 * Dagger-android injector for SelectLocationDeliveryAddressErrorFragment; the nested Builder takes
 * the fragment in create and returns this injector, whose inject fills it.
 */
package app.di4;

import com.gartara.presentation.ui.selectlocation.fragments.deliveryaddresserror.SelectLocationDeliveryAddressErrorFragment;
import dagger.android.AndroidInjector;

public interface SelectLocationDeliveryAddressErrorFragmentSubcomponent extends AndroidInjector<SelectLocationDeliveryAddressErrorFragment> {
  interface Builder extends AndroidInjector.Factory<SelectLocationDeliveryAddressErrorFragment> {}
}
