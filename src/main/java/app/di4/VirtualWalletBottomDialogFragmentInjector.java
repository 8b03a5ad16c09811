/*
 * Dagger-Android subcomponent contract that injects a VirtualWalletBottomDialogFragment's members;
 * the nested Factory produces an injector bound to one dialog instance.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.home.virtualwallet.bottomdialog.VirtualWalletBottomDialogFragment;

import dagger.android.AndroidInjector;

public interface VirtualWalletBottomDialogFragmentInjector extends AndroidInjector<VirtualWalletBottomDialogFragment>  {
    public interface VirtualWalletBottomDialogFragmentInjectorBuilder extends AndroidInjector.Factory<VirtualWalletBottomDialogFragment> {
    }
}
