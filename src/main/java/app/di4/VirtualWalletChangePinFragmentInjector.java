/*
 * Dagger-Android subcomponent contract that injects a VirtualWalletChangePinFragment's members;
 * the nested Factory produces an injector bound to a single fragment instance.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.fragments.change.fragments.change.VirtualWalletChangePinFragment;

import dagger.android.AndroidInjector;

public interface VirtualWalletChangePinFragmentInjector extends AndroidInjector<VirtualWalletChangePinFragment>  {
    public interface VirtualWalletChangePinFragmentInjectorBuilder extends AndroidInjector.Factory<VirtualWalletChangePinFragment> {
    }
}
