/*
 * Injects dependencies into a VirtualWalletConfirmPinBottomDialogFragment; the nested Builder
 * creates this injector from the bottom dialog fragment instance passed to create.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.home.virtualwallet.confirmpin.VirtualWalletConfirmPinBottomDialogFragment;
import dagger.android.AndroidInjector;

public interface VirtualWalletConfirmPinBottomDialogFragmentSubcomponent extends AndroidInjector<VirtualWalletConfirmPinBottomDialogFragment> {
  interface Builder extends AndroidInjector.Factory<VirtualWalletConfirmPinBottomDialogFragment> {}
}
