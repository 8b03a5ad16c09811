/*
 * Declares the dagger.android injector for SearchPartnerActivity. Its Factory creates one injector
 * for each activity.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.main.contents.home.searchpartner.SearchPartnerActivity;

public interface SearchPartnerActivitySubcomponent extends AndroidInjector<SearchPartnerActivity> {
    public interface Factory extends AndroidInjector.Factory<SearchPartnerActivity> {

    }
}
