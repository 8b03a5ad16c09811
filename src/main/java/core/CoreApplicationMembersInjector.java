package core;

import app.billpayments.BillPaymentsIntentFactory;
import app.billpayments.BillPaymentsRepositoryImpl;
import app.bills.model.BillsPaymentConfig;
import app.core2.CoreApplication;
import app.injection2.Logger2;
import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import java.util.Map;
import javax.inject.Provider;

public final class CoreApplicationMembersInjector implements MembersInjector<CoreApplication> {
  private final Provider<Logger2> loggerProvider;
  private final Provider<Map<Class<?>, AndroidInjector.Factory<?>>> androidInjectorsProvider;
  private final Provider<BillPaymentsRepositoryImpl> passengerProvider;
  private final Provider<BillPaymentsIntentFactory> driverProvider;
  private final Provider<BillsPaymentConfig> settingsProvider;

  public CoreApplicationMembersInjector(Provider<Logger2> loggerProvider,
      Provider<Map<Class<?>, AndroidInjector.Factory<?>>> androidInjectorsProvider,
      Provider<BillPaymentsRepositoryImpl> passengerProvider,
      Provider<BillPaymentsIntentFactory> driverProvider,
      Provider<BillsPaymentConfig> settingsProvider) {
    this.loggerProvider = loggerProvider;
    this.androidInjectorsProvider = androidInjectorsProvider;
    this.passengerProvider = passengerProvider;
    this.driverProvider = driverProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<CoreApplication> create(Provider<Logger2> loggerProvider,
      Provider<Map<Class<?>, AndroidInjector.Factory<?>>> androidInjectorsProvider,
      Provider<BillPaymentsRepositoryImpl> passengerProvider,
      Provider<BillPaymentsIntentFactory> driverProvider,
      Provider<BillsPaymentConfig> settingsProvider) {
    return new CoreApplicationMembersInjector(loggerProvider, androidInjectorsProvider, passengerProvider, driverProvider, settingsProvider);
  }

  @Override
  public void injectMembers(CoreApplication instance) {
    injectLogger(instance, loggerProvider.get());
    injectAndroidInjectors(instance, DoubleCheck.lazy(androidInjectorsProvider));
    injectPassengerProvider(instance, DoubleCheck.lazy(passengerProvider));
    injectDriverProvider(instance, DoubleCheck.lazy(driverProvider));
    injectSettingsProvider(instance, DoubleCheck.lazy(settingsProvider));
  }

  public static void injectLogger(CoreApplication instance, Logger2 logger) {
    instance.setLogger(logger);
  }

  public static void injectAndroidInjectors(CoreApplication instance,
      Lazy<Map<Class<?>, AndroidInjector.Factory<?>>> androidInjectors) {
    instance.setAndroidInjectors(androidInjectors);
  }

  public static void injectPassengerProvider(CoreApplication instance,
      Lazy<BillPaymentsRepositoryImpl> passengerProvider) {
    instance.passengerProvider = passengerProvider;
  }

  public static void injectDriverProvider(CoreApplication instance,
      Lazy<BillPaymentsIntentFactory> driverProvider) {
    instance.driverProvider = driverProvider;
  }

  public static void injectSettingsProvider(CoreApplication instance,
      Lazy<BillsPaymentConfig> settingsProvider) {
    instance.settingsProvider = settingsProvider;
  }
}
