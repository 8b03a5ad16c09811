/*
 * Connects ChooseOtpSourceFragment to Dagger Android injection. A nested subcomponent covers one
 * fragment, its Factory builds that subcomponent from the fragment instance, and the abstract
 * method binds this Factory as the general injector factory.
 */
package com.gartara.auth.presentation;

import dagger.android.AndroidInjector;
import com.gartara.auth.presentation.otp_source.ChooseOtpSourceFragment;

public abstract class FragmentModule_ChooseOtpSourceFragment {
  private FragmentModule_ChooseOtpSourceFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChooseOtpSourceFragmentSubcomponent.Factory builder);

  public interface ChooseOtpSourceFragmentSubcomponent extends AndroidInjector<ChooseOtpSourceFragment> {
    @Override
    void inject(ChooseOtpSourceFragment instance);

    interface Factory extends AndroidInjector.Factory<ChooseOtpSourceFragment> {
      @Override
      AndroidInjector<ChooseOtpSourceFragment> create(ChooseOtpSourceFragment instance);
    }
  }
}
