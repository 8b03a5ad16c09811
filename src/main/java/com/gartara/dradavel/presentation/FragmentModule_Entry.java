/*
 * Declares the Dagger Android wiring for EntryDialogFragment. The subcomponent's inject method
 * fills the dialog's fields, its Factory creates that subcomponent for one dialog instance, and
 * bindAndroidInjectorFactory exposes that Factory under the wildcard AndroidInjector.Factory type.
 */
package com.gartara.dradavel.presentation;

import dagger.android.AndroidInjector;
import com.gartara.dradavel.presentation.entry.EntryDialogFragment;

public abstract class FragmentModule_Entry {
  private FragmentModule_Entry() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EntryDialogFragmentSubcomponent.Factory builder);

  public interface EntryDialogFragmentSubcomponent extends AndroidInjector<EntryDialogFragment> {
    @Override
    void inject(EntryDialogFragment instance);

    interface Factory extends AndroidInjector.Factory<EntryDialogFragment> {
      @Override
      AndroidInjector<EntryDialogFragment> create(EntryDialogFragment instance);
    }
  }
}
