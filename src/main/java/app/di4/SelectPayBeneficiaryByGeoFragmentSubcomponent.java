/*
 * Injects a SelectPayBeneficiaryByGeoFragment; the nested Builder is the AndroidInjector.Factory
 * that creates this injector from that fragment.
 */
package app.di4;

import com.gartara.presentation.ui.pay.fragment.search.SelectPayBeneficiaryByGeoFragment;
import dagger.android.AndroidInjector;

public interface SelectPayBeneficiaryByGeoFragmentSubcomponent extends AndroidInjector<SelectPayBeneficiaryByGeoFragment> {
  interface Builder extends AndroidInjector.Factory<SelectPayBeneficiaryByGeoFragment> {}
}
