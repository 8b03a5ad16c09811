/*
 * Declares the dagger.android injector for SendSelectPaymentMethodFragment. Its Factory builds one
 * injector for each fragment instance.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.services.send.fragments.select_payment_method.SendSelectPaymentMethodFragment;

public interface SendSelectPaymentMethodFragmentSubcomponent extends AndroidInjector<SendSelectPaymentMethodFragment> {
    public interface Factory extends AndroidInjector.Factory<SendSelectPaymentMethodFragment> {

    }
}
