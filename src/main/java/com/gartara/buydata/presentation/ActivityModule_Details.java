/*
 * Links BillDetailsActivity to member injection: the nested subcomponent injects one activity, and
 * its Factory builds that injector for a given instance. The abstract method exposes the Factory
 * as a wildcard AndroidInjector.Factory.
 */
package com.gartara.buydata.presentation;

import dagger.android.AndroidInjector;
import com.gartara.buydata.presentation.details.BillDetailsActivity;

public abstract class ActivityModule_Details {
  private ActivityModule_Details() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BillDetailsActivitySubcomponent.Factory builder);

  /**
   * Injector subcomponent of BillDetailsActivity.
   */
  public interface BillDetailsActivitySubcomponent extends AndroidInjector<BillDetailsActivity> {
    @Override
    void inject(BillDetailsActivity instance);

    interface Factory extends AndroidInjector.Factory<BillDetailsActivity> {
      @Override
      AndroidInjector<BillDetailsActivity> create(BillDetailsActivity instance);
    }
  }
}
