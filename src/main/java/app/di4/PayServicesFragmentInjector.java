/*
 * Dagger-Android subcomponent contract for injecting a PayServicesFragment, created per instance
 * by its nested Factory.
 */
package app.di4;

import com.gartara.presentation.ui.pay.fragment.payservices.PayServicesFragment;

import dagger.android.AndroidInjector;

public interface PayServicesFragmentInjector extends AndroidInjector<PayServicesFragment>  {
    public interface PayServicesFragmentInjectorBuilder extends AndroidInjector.Factory<PayServicesFragment> {
    }
}
