/*
 * Declares the injector for CollectVerificationFragment: a Factory makes one subcomponent per
 * fragment, and its inject supplies the fragment's dependencies.
 */
package com.gartara.kyc.presentation;

import dagger.android.AndroidInjector;
import com.gartara.kyc.presentation.collectverification.CollectVerificationFragment;

public abstract class FragmentModule_CollectVerifications {
  private FragmentModule_CollectVerifications() {}

  /**
   * The private constructor means this class is never instantiated, so this bodiless method only
   * declares the tie between the subcomponent's Factory and AndroidInjector.Factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CollectVerificationFragmentSubcomponent.Factory builder);

  /**
   * Injector subcomponent of CollectVerificationFragment.
   */
  public interface CollectVerificationFragmentSubcomponent extends AndroidInjector<CollectVerificationFragment> {
    @Override
    void inject(CollectVerificationFragment instance);

    interface Factory extends AndroidInjector.Factory<CollectVerificationFragment> {
      @Override
      AndroidInjector<CollectVerificationFragment> create(CollectVerificationFragment instance);
    }
  }
}
