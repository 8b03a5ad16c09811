/*
 * Declares the dagger.android injector for PayMerchantConfirmationFragment. Its Factory builds one
 * injector for each fragment instance.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.pay.fragment.confirmation.PayMerchantConfirmationFragment;

public interface PayMerchantConfirmationFragmentSubcomponent extends AndroidInjector<PayMerchantConfirmationFragment> {
    public interface Factory extends AndroidInjector.Factory<PayMerchantConfirmationFragment> {

    }
}
