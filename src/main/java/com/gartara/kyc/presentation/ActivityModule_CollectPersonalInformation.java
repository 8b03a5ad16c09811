/*
 * Declares the injector for CollectPersonalInfoActivity: its Factory creates a subcomponent for
 * one activity, and that subcomponent's inject fills the activity's dependencies.
 */
package com.gartara.kyc.presentation;

import dagger.android.AndroidInjector;
import com.gartara.kyc.presentation.main.CollectPersonalInfoActivity;

public abstract class ActivityModule_CollectPersonalInformation {
  private ActivityModule_CollectPersonalInformation() {}

  /**
   * Has no body and can never be called on an instance, because the private constructor blocks
   * instantiation; it only ties the subcomponent's Factory to AndroidInjector.Factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CollectPersonalInfoActivitySubcomponent.Factory builder);

  /**
   * Injector subcomponent of the personal-information activity.
   */
  public interface CollectPersonalInfoActivitySubcomponent extends AndroidInjector<CollectPersonalInfoActivity> {
    @Override
    void inject(CollectPersonalInfoActivity instance);

    interface Factory extends AndroidInjector.Factory<CollectPersonalInfoActivity> {
      @Override
      AndroidInjector<CollectPersonalInfoActivity> create(CollectPersonalInfoActivity instance);
    }
  }
}
