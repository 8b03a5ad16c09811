/*
 * Dagger-android injector for VirtualWalletChangePinResultFragment; the nested Builder, an
 * AndroidInjector.Factory, takes the fragment in create and returns this injector for it.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.fragments.change.fragments.result.VirtualWalletChangePinResultFragment;
import dagger.android.AndroidInjector;

public interface VirtualWalletChangePinResultFragmentSubcomponent extends AndroidInjector<VirtualWalletChangePinResultFragment> {
  interface Builder extends AndroidInjector.Factory<VirtualWalletChangePinResultFragment> {}
}
