/*
 * Injects a VirtualWalletGuideFragment; the nested Builder, an AndroidInjector.Factory, creates
 * this injector from that fragment instance.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.home.virtualwallet.guide.VirtualWalletGuideFragment;
import dagger.android.AndroidInjector;

public interface VirtualWalletGuideFragmentSubcomponent extends AndroidInjector<VirtualWalletGuideFragment> {
  interface Builder extends AndroidInjector.Factory<VirtualWalletGuideFragment> {}
}
