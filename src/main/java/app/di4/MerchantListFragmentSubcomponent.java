/*
 * Injects a MerchantListFragment; its Builder is the AndroidInjector.Factory that creates this
 * injector from it.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.home.merchant.MerchantListFragment;
import dagger.android.AndroidInjector;

public interface MerchantListFragmentSubcomponent extends AndroidInjector<MerchantListFragment> {
  interface Builder extends AndroidInjector.Factory<MerchantListFragment> {}
}
