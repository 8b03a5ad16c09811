/*
 * Injects a BanksListFragment; the nested Builder, an AndroidInjector.Factory, creates one
 * injector per fragment.
 */
package app.evdevan.di;

import com.gartara.syberel.presentation.banks.BanksListFragment;

import dagger.android.AndroidInjector;

public interface BanksListFragmentSubcomponent extends AndroidInjector<BanksListFragment> {
  interface Builder extends AndroidInjector.Factory<BanksListFragment> {}
}
