/*
 * Declares the injector for SummaryFragment: its Factory builds a subcomponent per fragment, and
 * inject supplies that fragment's dependencies.
 */
package com.gartara.kyc.presentation;

import dagger.android.AndroidInjector;
import com.gartara.kyc.presentation.summary.SummaryFragment;

public abstract class FragmentModule_Summary {
  private FragmentModule_Summary() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SummaryFragmentSubcomponent.Factory builder);

  /**
   * Injector subcomponent of SummaryFragment.
   */
  public interface SummaryFragmentSubcomponent extends AndroidInjector<SummaryFragment> {
    /**
     * Fills fields on the fragment passed in; nothing is returned.
     */
    @Override
    void inject(SummaryFragment instance);

    interface Factory extends AndroidInjector.Factory<SummaryFragment> {
      @Override
      AndroidInjector<SummaryFragment> create(SummaryFragment instance);
    }
  }
}
