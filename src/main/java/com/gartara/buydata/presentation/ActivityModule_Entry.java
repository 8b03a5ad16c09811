/*
 * Links BuyDataActivity to member injection: the nested subcomponent's inject fills one activity's
 * dependencies, and its Factory creates such an injector from the instance.
 * bindAndroidInjectorFactory presents that Factory under the wildcard AndroidInjector.Factory
 * type.
 */
package com.gartara.buydata.presentation;

import dagger.android.AndroidInjector;
import com.gartara.buydata.presentation.entry.BuyDataActivity;

public abstract class ActivityModule_Entry {
  private ActivityModule_Entry() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BuyDataActivitySubcomponent.Factory builder);

  /**
   * Injector subcomponent of BuyDataActivity.
   */
  public interface BuyDataActivitySubcomponent extends AndroidInjector<BuyDataActivity> {
    @Override
    void inject(BuyDataActivity instance);

    interface Factory extends AndroidInjector.Factory<BuyDataActivity> {
      @Override
      AndroidInjector<BuyDataActivity> create(BuyDataActivity instance);
    }
  }
}
