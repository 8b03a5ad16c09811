/*
 * Injects an AccountDetailsFragment; the nested Builder is the AndroidInjector.Factory that
 * creates it per fragment.
 */
package app.evdevan.di;

import com.gartara.syberel.presentation.account.AccountDetailsFragment;

import dagger.android.AndroidInjector;

public interface AccountDetailsFragmentSubcomponent extends AndroidInjector<AccountDetailsFragment> {
  interface Builder extends AndroidInjector.Factory<AccountDetailsFragment> {}
}
