/*
 * Links DataBillDetailsFragment to member injection. The subcomponent's inject fills one
 * fragment's dependencies, and its Factory creates that injector from the fragment instance. The
 * abstract method returns the Factory typed as a wildcard AndroidInjector.Factory.
 */
package com.gartara.buydata.presentation;

import dagger.android.AndroidInjector;
import com.gartara.buydata.presentation.details.DataBillDetailsFragment;

public abstract class FragmentModule_BillDetails {
  private FragmentModule_BillDetails() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DataBillDetailsFragmentSubcomponent.Factory builder);

  public interface DataBillDetailsFragmentSubcomponent extends
      AndroidInjector<DataBillDetailsFragment> {
    @Override
    void inject(DataBillDetailsFragment instance);

    interface Factory extends AndroidInjector.Factory<DataBillDetailsFragment> {
      @Override
      AndroidInjector<DataBillDetailsFragment> create(DataBillDetailsFragment instance);
    }
  }
}
