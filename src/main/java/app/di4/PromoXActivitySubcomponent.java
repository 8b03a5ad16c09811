/*
 * Declares the dagger.android injector for PromoXActivity. Its Factory creates one for each
 * activity instance.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.main.contents.home.promo_x.PromoXActivity;

public interface PromoXActivitySubcomponent extends AndroidInjector<PromoXActivity> {
    public interface Factory extends AndroidInjector.Factory<PromoXActivity> {

    }
}
