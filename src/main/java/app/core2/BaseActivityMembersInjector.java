/*
 * Static helpers that hand dependencies to a CoreApplication instance, each calling one setter.
 * Four of them pass dagger Lazy wrappers, so the wrapped objects are not built until the
 * application first calls get on them; the logger is passed directly.
 */
package app.core2;

import app.billpayments.BillPaymentsIntentFactory;
import app.billpayments.BillPaymentsRepositoryImpl;
import app.bills.model.BillsPaymentConfig;
import app.injection2.Logger2;
import dagger.android.AndroidInjector;

import java.util.Map;

import dagger.Lazy;
import dagger.MembersInjector;

public final class BaseActivityMembersInjector {
  public static void injectAndroidInjectors(CoreApplication instance,
      Lazy<Map<Class<?>, AndroidInjector.Factory<?>>> androidInjectors) {
    instance.setAndroidInjectors(androidInjectors);
  }

  public static void injectViewModelFactory(CoreApplication instance,
      Lazy<BillPaymentsIntentFactory> billPaymentsIntentFactory) {
    // Routes the intent factory through setDriverProvider, not through a view-model setter.
    instance.setDriverProvider(billPaymentsIntentFactory);
  }

  public static void injectNavigator(CoreApplication instance,
      Lazy<BillsPaymentConfig> billsPaymentConfig) {
    instance.setSettingsProvider(billsPaymentConfig);
  }

  public static void injectPresenterFactory(CoreApplication instance,
      Lazy<BillPaymentsRepositoryImpl> billPaymentsRepository) {
    instance.setPassengerProvider(billPaymentsRepository);
  }

  public static void injectLogger(CoreApplication instance, Logger2 logger) {
    instance.setLogger(logger);
  }
}
