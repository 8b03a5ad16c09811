/*
 * Declares the injector for IntroductionFragment: its Factory builds a subcomponent for one
 * fragment, and inject fills that fragment's dependencies.
 */
package com.gartara.kyc.presentation;

import dagger.android.AndroidInjector;
import com.gartara.kyc.presentation.introduction.IntroductionFragment;

public abstract class FragmentModule_Intro {
  private FragmentModule_Intro() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IntroductionFragmentSubcomponent.Factory builder);

  /**
   * Injector subcomponent of IntroductionFragment.
   */
  public interface IntroductionFragmentSubcomponent extends AndroidInjector<IntroductionFragment> {
    /**
     * Acts on an existing fragment, filling its fields instead of building a new one.
     */
    @Override
    void inject(IntroductionFragment instance);

    interface Factory extends AndroidInjector.Factory<IntroductionFragment> {
      @Override
      AndroidInjector<IntroductionFragment> create(IntroductionFragment instance);
    }
  }
}
