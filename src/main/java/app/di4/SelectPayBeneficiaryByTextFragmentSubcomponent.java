/*
 * Dagger-android injector for SelectPayBeneficiaryByTextFragment; the nested Builder creates this
 * injector from the fragment instance it is given.
 */
package app.di4;

import com.gartara.presentation.ui.pay.fragment.search.SelectPayBeneficiaryByTextFragment;
import dagger.android.AndroidInjector;

public interface SelectPayBeneficiaryByTextFragmentSubcomponent extends AndroidInjector<SelectPayBeneficiaryByTextFragment> {
  interface Builder extends AndroidInjector.Factory<SelectPayBeneficiaryByTextFragment> {}
}
