/*
 * Declares the injector for VerificationInProgressActivity: a Factory makes one subcomponent per
 * activity, and the subcomponent's inject supplies that activity's dependencies.
 */
package com.gartara.kyc.presentation;

import dagger.android.AndroidInjector;
import com.gartara.kyc.presentation.verificationinprogress.VerificationInProgressActivity;

public abstract class ActivityModule_NotifyProgress {
  private ActivityModule_NotifyProgress() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VerificationInProgressActivitySubcomponent.Factory builder);

  /**
   * Injector subcomponent of the verification-in-progress activity.
   */
  public interface VerificationInProgressActivitySubcomponent extends AndroidInjector<VerificationInProgressActivity> {
    @Override
    void inject(VerificationInProgressActivity instance);

    /**
     * Serves as the parameter type of bindAndroidInjectorFactory; that method's wildcard return
     * type lets this Factory stand wherever any AndroidInjector.Factory is expected.
     */
    interface Factory extends AndroidInjector.Factory<VerificationInProgressActivity> {
      @Override
      AndroidInjector<VerificationInProgressActivity> create(VerificationInProgressActivity instance);
    }
  }
}
