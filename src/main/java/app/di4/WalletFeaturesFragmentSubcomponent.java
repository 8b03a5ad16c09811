/*
 * Members injector for WalletFeaturesFragment; its Builder creates this injector from the fragment
 * instance passed to create.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.home.walletfeatures.WalletFeaturesFragment;
import dagger.android.AndroidInjector;

public interface WalletFeaturesFragmentSubcomponent extends AndroidInjector<WalletFeaturesFragment> {
  interface Builder extends AndroidInjector.Factory<WalletFeaturesFragment> {}
}
