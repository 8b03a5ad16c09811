/*
 * Sets ComponentHolder's injected members from three providers. injectMembers reads each provider
 * once and hands its value to a matching static setter. Those setters can also be called on their
 * own to fill a single member with a value already at hand.
 */
package mobilemoney;

import app.injection2.Logger2;
import app.wallet11.WalletToMobileMoneyConfig;
import dagger.Lazy;
import dagger.android.AndroidInjector;
import java.util.Map;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the wallet to mobile money holder: the screens' injectors, the logger and the feature's config.
 */
public final class ComponentHolder_MembersInjector implements MembersInjector<ComponentHolder> {
  /**
   * The provided value is itself a Lazy, so the map of injectors is only built when the holder
   * first calls get on it, not when it is assigned.
   */
  private final Provider<Lazy<Map<Class<?>, AndroidInjector.Factory<?>>>> androidInjectorsProvider;
  private final Provider<Logger2> loggerProvider;
  private final Provider<WalletToMobileMoneyConfig> configProvider;

  public ComponentHolder_MembersInjector(Provider<Lazy<Map<Class<?>, AndroidInjector.Factory<?>>>> androidInjectorsProvider, Provider<Logger2> loggerProvider, Provider<WalletToMobileMoneyConfig> configProvider) {
    this.androidInjectorsProvider = androidInjectorsProvider;
    this.loggerProvider = loggerProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<ComponentHolder> create(Provider<Lazy<Map<Class<?>, AndroidInjector.Factory<?>>>> androidInjectorsProvider, Provider<Logger2> loggerProvider, Provider<WalletToMobileMoneyConfig> configProvider) {
    return new ComponentHolder_MembersInjector(androidInjectorsProvider, loggerProvider, configProvider);
  }

  @Override
  public void injectMembers(ComponentHolder instance) {
    // Each provider's get runs once per injectMembers call, in this order: injectors, logger,
    // config. A later call overwrites all three members.
    injectAndroidInjectors(instance, androidInjectorsProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectConfig(instance, configProvider.get());
  }

  public static void injectAndroidInjectors(ComponentHolder instance, Lazy<Map<Class<?>, AndroidInjector.Factory<?>>> androidInjectors) {
    instance.androidInjectors = androidInjectors;
  }

  public static void injectLogger(ComponentHolder instance, Logger2 logger) {
    // The logger goes through its setter rather than the field, because the holder puts its Inject
    // on the property's setter.
    instance.setLogger(logger);
  }

  public static void injectConfig(ComponentHolder instance, WalletToMobileMoneyConfig config) {
    instance.config = config;
  }
}
