/*
 * Links RecipientFragment to member injection: the subcomponent injects one fragment, and its
 * Factory creates that injector from the instance. The abstract method exposes the Factory as a
 * wildcard AndroidInjector.Factory.
 */
package com.gartara.buydata.presentation;

import dagger.android.AndroidInjector;
import com.gartara.buydata.presentation.recipient.RecipientFragment;

public abstract class FragmentModule_RecipientFragment {
  private FragmentModule_RecipientFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RecipientFragmentSubcomponent.Factory builder);

  public interface RecipientFragmentSubcomponent extends AndroidInjector<RecipientFragment> {
    @Override
    void inject(RecipientFragment instance);

    interface Factory extends AndroidInjector.Factory<RecipientFragment> {
      @Override
      AndroidInjector<RecipientFragment> create(RecipientFragment instance);
    }
  }
}
