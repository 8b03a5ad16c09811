/*
 * Dagger-Android subcomponent contract for injecting a PaymentMethodsFragment, created per
 * instance through the nested Factory.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.myaccount.payment.PaymentMethodsFragment;

import dagger.android.AndroidInjector;

public interface PaymentMethodsFragmentInjector extends AndroidInjector<PaymentMethodsFragment>  {
    public interface PaymentMethodsFragmentInjectorBuilder extends AndroidInjector.Factory<PaymentMethodsFragment> {
    }
}
