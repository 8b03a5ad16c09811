/*
 * Injects dependencies into a SelectLocationSelectPlaceDragFragment; the nested Builder, an
 * AndroidInjector.Factory, creates this injector from that fragment instance.
 */
package app.di4;

import com.gartara.presentation.ui.selectlocation.fragments.selectplacedrag.SelectLocationSelectPlaceDragFragment;
import dagger.android.AndroidInjector;

public interface SelectLocationSelectPlaceDragFragmentSubcomponent extends AndroidInjector<SelectLocationSelectPlaceDragFragment> {
  interface Builder extends AndroidInjector.Factory<SelectLocationSelectPlaceDragFragment> {}
}
