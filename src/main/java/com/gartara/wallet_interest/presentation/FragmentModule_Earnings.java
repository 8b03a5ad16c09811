/*
 * Ties EarningsBottomDialogFragment to a Dagger Android injector. The abstract method takes the
 * fragment's subcomponent Factory and returns it as AndroidInjector.Factory<?>, and the private
 * constructor keeps the class from being instantiated.
 */
package com.gartara.wallet_interest.presentation;

import com.gartara.wallet_interest.presentation.earnings.EarningsBottomDialogFragment;
import dagger.android.AndroidInjector;

public abstract class FragmentModule_Earnings {
  private FragmentModule_Earnings() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EarningsBottomDialogFragmentSubcomponent.Factory builder);

  public interface EarningsBottomDialogFragmentSubcomponent extends AndroidInjector<EarningsBottomDialogFragment> {
    public interface Factory extends AndroidInjector.Factory<EarningsBottomDialogFragment> {
    }
  }
}
