/*
 * Declares the dagger.android injector for PayMerchantTutorialFragment. Its Factory creates one
 * injector for each fragment.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.pay.fragment.tutorial.PayMerchantTutorialFragment;

public interface PayMerchantTutorialFragmentSubcomponent extends AndroidInjector<PayMerchantTutorialFragment> {
    public interface Factory extends AndroidInjector.Factory<PayMerchantTutorialFragment> {

    }
}
