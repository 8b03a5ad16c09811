/*
 * Declares the dagger.android injector for SendPaymentMethodPolicyFragment. Its Factory builds one
 * injector for each fragment instance.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.services.send.fragments.payment_method_policy.SendPaymentMethodPolicyFragment;

public interface SendPaymentMethodPolicyFragmentSubcomponent extends AndroidInjector<SendPaymentMethodPolicyFragment> {
    public interface Factory extends AndroidInjector.Factory<SendPaymentMethodPolicyFragment> {

    }
}
