/*
 * Fills the members of an EvdeVanComponent from five providers: a lazily resolved map of Android
 * injector factories, a logger, a UI interactor, a navigator and a config. injectMembers calls one
 * static method per member, each of which passes the value to a setter on the instance. Those
 * static methods can also be called on their own for a single member.
 */
package app.injection3;

import dagger.Lazy;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import app.injection2.Logger2;
import app.elnelor.EvdeVanConfig;
import app.evdevan.EvdeVanUiInteractor;
import app.elnelor.EvdeVanNavigator;

import java.util.Map;

public final class AppMembersInjector implements MembersInjector<EvdeVanComponent> {
  /**
   * Supplies the map of injector factories keyed by class; it is wrapped lazily in injectMembers,
   * not resolved there.
   */
  private final Provider<Map<Class<?>, dagger.android.AndroidInjector.Factory<?>>> androidInjectorsProvider;

  private final Provider<Logger2> loggerProvider;

  private final Provider<EvdeVanUiInteractor> repositoryProvider;

  private final Provider<EvdeVanNavigator> routerProvider;

  private final Provider<EvdeVanConfig> factoryProvider;

  /**
   * The five providers are kept as given; none is called until injectMembers runs.
   */
  public AppMembersInjector(Provider<Map<Class<?>, dagger.android.AndroidInjector.Factory<?>>> androidInjectorsProvider, Provider<Logger2> loggerProvider, Provider<EvdeVanUiInteractor> repositoryProvider, Provider<EvdeVanNavigator> routerProvider, Provider<EvdeVanConfig> factoryProvider) {
    this.androidInjectorsProvider = androidInjectorsProvider;
    this.loggerProvider = loggerProvider;
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Factory equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<EvdeVanComponent> create(Provider<Map<Class<?>, dagger.android.AndroidInjector.Factory<?>>> androidInjectorsProvider, Provider<Logger2> loggerProvider, Provider<EvdeVanUiInteractor> repositoryProvider, Provider<EvdeVanNavigator> routerProvider, Provider<EvdeVanConfig> factoryProvider) {
    return new AppMembersInjector(androidInjectorsProvider, loggerProvider, repositoryProvider, routerProvider, factoryProvider);
  }

  @Override
  public void injectMembers(EvdeVanComponent instance) {
    // DoubleCheck.lazy wraps the provider so the map is fetched only on the first get and that
    // same map is returned afterwards.
    injectAndroidInjectors(instance, DoubleCheck.lazy(androidInjectorsProvider));
    // The other four providers are called here, each once per injectMembers call, in this order:
    // logger, interactor, navigator, config.
    injectLogger(instance, loggerProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectRouter(instance, routerProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectRouter(EvdeVanComponent instance, EvdeVanNavigator router) {
    // The navigator is passed to setFeatureComponent.
    instance.setFeatureComponent(router);
  }

  public static void injectLogger(EvdeVanComponent instance, Logger2 logger) {
    instance.setLogger(logger);
  }

  public static void injectFactory(EvdeVanComponent instance, EvdeVanConfig factory) {
    // The config is passed to setSessionComponent.
    instance.setSessionComponent(factory);
  }

  public static void injectRepository(EvdeVanComponent instance, EvdeVanUiInteractor repository) {
    // The interactor is passed to setCoreComponent.
    instance.setCoreComponent(repository);
  }

  public static void injectAndroidInjectors(EvdeVanComponent instance,
      Lazy<Map<Class<?>, dagger.android.AndroidInjector.Factory<?>>> androidInjectors) {
    // The Lazy is stored as is, so the map is built only when the instance first asks for it.
    instance.setAndroidInjectors(androidInjectors);
  }
}
