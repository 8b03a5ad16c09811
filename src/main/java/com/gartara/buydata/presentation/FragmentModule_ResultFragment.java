/*
 * Links ResultFragment to member injection: the nested subcomponent injects a single fragment, and
 * its Factory builds that injector from the instance. bindAndroidInjectorFactory returns the
 * Factory as a wildcard AndroidInjector.Factory.
 */
package com.gartara.buydata.presentation;

import dagger.android.AndroidInjector;
import com.gartara.buydata.presentation.result.ResultFragment;

public abstract class FragmentModule_ResultFragment {
  private FragmentModule_ResultFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ResultFragmentSubcomponent.Factory builder);

  public interface ResultFragmentSubcomponent extends AndroidInjector<ResultFragment> {
    @Override
    void inject(ResultFragment instance);

    interface Factory extends AndroidInjector.Factory<ResultFragment> {
      @Override
      AndroidInjector<ResultFragment> create(ResultFragment instance);
    }
  }
}
