/*
 * Dagger-Android subcomponent contract that injects a SearchPartnerByGeoFragment's members, with a
 * nested Factory creating one injector per instance.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.home.searchpartner.SearchPartnerByGeoFragment;

import dagger.android.AndroidInjector;

public interface SearchPartnerByGeoFragmentInjector extends AndroidInjector<SearchPartnerByGeoFragment>  {
    public interface SearchPartnerByGeoFragmentInjectorBuilder extends AndroidInjector.Factory<SearchPartnerByGeoFragment> {
    }
}
