/*
 * Dagger-android injector for MoreBottomDialogFragment; the nested Builder creates this injector
 * from the bottom dialog fragment instance.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.home.walletfeatures.more.MoreBottomDialogFragment;
import dagger.android.AndroidInjector;

public interface MoreBottomDialogFragmentSubcomponent extends AndroidInjector<MoreBottomDialogFragment> {
  interface Builder extends AndroidInjector.Factory<MoreBottomDialogFragment> {}
}
