/*
 * Dagger-Android subcomponent contract that injects a SearchPartnerByTextFragment's members, with
 * a nested Factory creating one injector per instance.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.home.searchpartner.SearchPartnerByTextFragment;

import dagger.android.AndroidInjector;

public interface SearchPartnerByTextFragmentInjector extends AndroidInjector<SearchPartnerByTextFragment>  {
    public interface SearchPartnerByTextFragmentInjectorBuilder extends AndroidInjector.Factory<SearchPartnerByTextFragment> {
    }
}
