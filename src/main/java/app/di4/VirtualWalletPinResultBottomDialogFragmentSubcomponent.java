/*
 * Dagger-android injector for VirtualWalletPinResultBottomDialogFragment; the nested Builder takes
 * the dialog fragment in create and returns this injector for that instance.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.home.virtualwallet.resultbottomdialog.VirtualWalletPinResultBottomDialogFragment;
import dagger.android.AndroidInjector;

public interface VirtualWalletPinResultBottomDialogFragmentSubcomponent extends AndroidInjector<VirtualWalletPinResultBottomDialogFragment> {
  interface Builder extends AndroidInjector.Factory<VirtualWalletPinResultBottomDialogFragment> {}
}
