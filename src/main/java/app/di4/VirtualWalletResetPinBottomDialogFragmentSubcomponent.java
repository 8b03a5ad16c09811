/*
 * Injects dependencies into a VirtualWalletResetPinBottomDialogFragment; the nested Builder, an
 * AndroidInjector.Factory, creates this injector from the bottom dialog fragment.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.home.virtualwallet.resetpin.VirtualWalletResetPinBottomDialogFragment;
import dagger.android.AndroidInjector;

public interface VirtualWalletResetPinBottomDialogFragmentSubcomponent extends AndroidInjector<VirtualWalletResetPinBottomDialogFragment> {
  interface Builder extends AndroidInjector.Factory<VirtualWalletResetPinBottomDialogFragment> {}
}
