/*
 * Declares the subcomponent that performs member injection on one DiscoverVirtualWalletFragment
 * when its inject method runs.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.home.virtualwallet.discover.DiscoverVirtualWalletFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector for DiscoverVirtualWalletFragment, created through its Builder.
 */
public interface DiscoverVirtualWalletFragmentSubcomponent extends AndroidInjector<DiscoverVirtualWalletFragment> {
  /**
   * Its create method takes the fragment that is about to be injected.
   */
  interface Builder extends AndroidInjector.Factory<DiscoverVirtualWalletFragment> {}
}
