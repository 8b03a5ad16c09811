/*
 * Declares the dagger.android injector for SearchMerchantListFragment. Its Factory builds one
 * injector for each fragment instance.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.main.contents.home.merchant.search.SearchMerchantListFragment;

public interface SearchMerchantListFragmentSubcomponent extends AndroidInjector<SearchMerchantListFragment> {
    public interface Factory extends AndroidInjector.Factory<SearchMerchantListFragment> {

    }
}
