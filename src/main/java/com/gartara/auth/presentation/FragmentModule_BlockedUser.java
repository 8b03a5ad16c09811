/*
 * Registers BlockedUserFragment with Dagger Android. The abstract method exposes the nested
 * subcomponent's factory as an AndroidInjector.Factory, and that subcomponent injects one fragment
 * instance. The private constructor keeps the class from being instantiated.
 */
package com.gartara.auth.presentation;

import dagger.android.AndroidInjector;
import com.gartara.auth.presentation.blocked.BlockedUserFragment;

public abstract class FragmentModule_BlockedUser {
  private FragmentModule_BlockedUser() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BlockedUserFragmentSubcomponent.Factory builder);

  public interface BlockedUserFragmentSubcomponent extends AndroidInjector<BlockedUserFragment> {
    @Override
    void inject(BlockedUserFragment instance);

    interface Factory extends AndroidInjector.Factory<BlockedUserFragment> {
      @Override
      AndroidInjector<BlockedUserFragment> create(BlockedUserFragment instance);
    }
  }
}
