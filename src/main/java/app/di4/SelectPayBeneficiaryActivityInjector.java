/*
 * Dagger-Android subcomponent contract for injecting a SelectPayBeneficiaryActivity, created per
 * activity instance through the nested Factory.
 */
package app.di4;

import com.gartara.presentation.ui.pay.SelectPayBeneficiaryActivity;

import dagger.android.AndroidInjector;

public interface SelectPayBeneficiaryActivityInjector extends AndroidInjector<SelectPayBeneficiaryActivity>  {
    public interface SelectPayBeneficiaryActivityInjectorBuilder extends AndroidInjector.Factory<SelectPayBeneficiaryActivity> {
    }
}
