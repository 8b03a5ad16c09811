/*
 * Ties IntroductionDialogFragment to a Dagger Android injector. The abstract method returns the
 * subcomponent Factory as AndroidInjector.Factory<?>, and the private constructor blocks
 * instantiation.
 */
package com.gartara.wallet_interest.presentation;

import com.gartara.wallet_interest.presentation.introduction.IntroductionDialogFragment;
import dagger.android.AndroidInjector;

public abstract class FragmentModule_Intro {
  private FragmentModule_Intro() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IntroductionDialogFragmentSubcomponent.Factory builder);

  public interface IntroductionDialogFragmentSubcomponent extends AndroidInjector<IntroductionDialogFragment> {
    public interface Factory extends AndroidInjector.Factory<IntroductionDialogFragment> {
    }
  }
}
