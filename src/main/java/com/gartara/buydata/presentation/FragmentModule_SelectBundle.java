/*
 * Links SelectBundleFragment to member injection: the nested subcomponent's inject fills one
 * fragment's dependencies, and its Factory creates that injector from the instance. The abstract
 * method exposes the Factory as a wildcard AndroidInjector.Factory.
 */
package com.gartara.buydata.presentation;

import dagger.android.AndroidInjector;
import com.gartara.buydata.presentation.selectbundle.SelectBundleFragment;

public abstract class FragmentModule_SelectBundle {
  private FragmentModule_SelectBundle() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectBundleFragmentSubcomponent.Factory builder);

  public interface SelectBundleFragmentSubcomponent extends AndroidInjector<SelectBundleFragment> {
    @Override
    void inject(SelectBundleFragment instance);

    interface Factory extends AndroidInjector.Factory<SelectBundleFragment> {
      @Override
      AndroidInjector<SelectBundleFragment> create(SelectBundleFragment instance);
    }
  }
}
