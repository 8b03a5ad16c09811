/*
 * Declares the dagger.android injector for SendPriceEstimateInfoScreen. Its Factory builds one
 * injector for each screen instance.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.services.send.fragments.select_payment_method.SendPriceEstimateInfoScreen;

public interface SendPriceEstimateInfoScreenSubcomponent extends AndroidInjector<SendPriceEstimateInfoScreen> {
    public interface Factory extends AndroidInjector.Factory<SendPriceEstimateInfoScreen> {

    }
}
