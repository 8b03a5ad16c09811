/*
 * Injects a ConfirmationFragment; its Builder is the AndroidInjector.Factory that creates this
 * subcomponent per fragment.
 */
package app.evdevan.di;

import com.gartara.syberel.presentation.confirmation.ConfirmationFragment;

import dagger.android.AndroidInjector;

public interface ConfirmationFragmentSubcomponent extends AndroidInjector<ConfirmationFragment> {
  interface Builder extends AndroidInjector.Factory<ConfirmationFragment> {}
}
