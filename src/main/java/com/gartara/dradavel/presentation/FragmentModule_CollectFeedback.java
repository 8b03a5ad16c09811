/*
 * Declares the Dagger Android pieces for injecting CollectFeedbackFragment: a subcomponent whose
 * inject method fills the fragment's fields, a Factory that creates that subcomponent for one
 * fragment instance, and an abstract method that binds that Factory as the fragment's
 * AndroidInjector.Factory.
 */
package com.gartara.dradavel.presentation;

import dagger.android.AndroidInjector;
import com.gartara.dradavel.presentation.collect.CollectFeedbackFragment;

public abstract class FragmentModule_CollectFeedback {
  private FragmentModule_CollectFeedback() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CollectFeedbackFragmentSubcomponent.Factory builder);

  public interface CollectFeedbackFragmentSubcomponent extends AndroidInjector<CollectFeedbackFragment> {
    @Override
    void inject(CollectFeedbackFragment instance);

    interface Factory extends AndroidInjector.Factory<CollectFeedbackFragment> {
      @Override
      AndroidInjector<CollectFeedbackFragment> create(CollectFeedbackFragment instance);
    }
  }
}
