/*
 * Members injector for SelectLocationSelectPlaceFragment; its Builder creates the injector from
 * the fragment instance passed to create.
 */
package app.di4;

import com.gartara.presentation.ui.selectlocation.fragments.selectplace.SelectLocationSelectPlaceFragment;
import dagger.android.AndroidInjector;

public interface SelectLocationSelectPlaceFragmentSubcomponent extends AndroidInjector<SelectLocationSelectPlaceFragment> {
  interface Builder extends AndroidInjector.Factory<SelectLocationSelectPlaceFragment> {}
}
