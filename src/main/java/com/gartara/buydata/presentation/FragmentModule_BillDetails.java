package com.gartara.buydata.presentation;

import dagger.android.AndroidInjector;

/**
 * Binding holder for the bill details fragment injector; the private constructor blocks
 * instantiation.
 */
public abstract class FragmentModule_BillDetails {
  private FragmentModule_BillDetails() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DataBillDetailsFragmentSubcomponent.Factory builder);

  public interface DataBillDetailsFragmentSubcomponent extends
      AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
