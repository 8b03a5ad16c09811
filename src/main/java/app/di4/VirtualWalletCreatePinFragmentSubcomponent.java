/*
 * Members injector for VirtualWalletCreatePinFragment; its Builder is the AndroidInjector.Factory
 * that creates this injector from the fragment instance.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.fragments.create.fragments.VirtualWalletCreatePinFragment;
import dagger.android.AndroidInjector;

public interface VirtualWalletCreatePinFragmentSubcomponent extends AndroidInjector<VirtualWalletCreatePinFragment> {
  interface Builder extends AndroidInjector.Factory<VirtualWalletCreatePinFragment> {}
}
