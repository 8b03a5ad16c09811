/*
 * Fills a LibManager's five dependencies from the providers given at construction, routing each
 * through one static helper that calls the matching LibManager setter. injectMembers is the entry
 * point and runs the five helpers in a fixed order. Three dependencies arrive as lazy handles and
 * two as plain values. The providers are held in final fields, so one injector can be applied to
 * several LibManager instances.
 */
package com.gartara.buydata;

import com.gartara.buydata.api.InteractorImpl;
import com.gartara.buydata.api.UIInteractorImpl;
import com.gartara.buydata_api.domain.BuyDataConfig;

import java.util.Map;

import dagger.android.AndroidInjector;

import app.injection2.Logger2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibManager_MembersInjector implements MembersInjector<LibManager> {
  private final Provider<InteractorImpl> interactorProvider;

  private final Provider<UIInteractorImpl> uiInteractorProvider;

  private final Provider<Map<Class<?>, AndroidInjector.Factory<?>>> androidInjectorsProvider;

  private final Provider<Logger2> loggerProvider;

  private final Provider<BuyDataConfig> configProvider;

  /**
   * Each argument is stored as given; the constructor calls none of the providers.
   */
  public LibManager_MembersInjector(Provider<InteractorImpl> interactorProvider,
      Provider<UIInteractorImpl> uiInteractorProvider,
      Provider<Map<Class<?>, AndroidInjector.Factory<?>>> androidInjectorsProvider,
      Provider<Logger2> loggerProvider,
      Provider<BuyDataConfig> configProvider) {
    this.interactorProvider = interactorProvider;
    this.uiInteractorProvider = uiInteractorProvider;
    this.androidInjectorsProvider = androidInjectorsProvider;
    this.loggerProvider = loggerProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<LibManager> create(Provider<InteractorImpl> interactorProvider,
      Provider<UIInteractorImpl> uiInteractorProvider,
      Provider<Map<Class<?>, AndroidInjector.Factory<?>>> androidInjectorsProvider,
      Provider<Logger2> loggerProvider,
      Provider<BuyDataConfig> configProvider) {
    // Static factory equivalent to the constructor, taking the providers in the same order.
    return new LibManager_MembersInjector(interactorProvider, uiInteractorProvider, androidInjectorsProvider, loggerProvider, configProvider);
  }

  @Override
  public void injectMembers(LibManager instance) {
    // The interactor, the UI interactor and the injector map are each wrapped with DoubleCheck.lazy before
    // being set. The logger and config below take the value returned by get() at the moment of
    // injection.
    injectSetInteractor$buydata_passengerRelease(instance, dagger.internal.DoubleCheck.lazy(interactorProvider));
    injectSetUiInteractor$buydata_passengerRelease(instance, dagger.internal.DoubleCheck.lazy(uiInteractorProvider));
    // DoubleCheck.lazy defers the provider's get() until the handle's own get() is first called,
    // then returns that same value on later calls.
    injectSetAndroidInjectors(instance, dagger.internal.DoubleCheck.lazy(androidInjectorsProvider));
    // get() runs again on each injectMembers call, so injecting two instances asks the provider
    // twice; whether they share one logger depends on the provider.
    injectSetLogger(instance, loggerProvider.get());
    injectSetConfig(instance, configProvider.get());
  }

  /**
   * Public and static, so this single step can run without the other four; it only forwards the
   * handle to setInteractor$app.
   */
  public static void injectSetInteractor$buydata_passengerRelease(LibManager instance,
      dagger.Lazy<InteractorImpl> interactor) {
    instance.setInteractor$app(interactor);
  }

  public static void injectSetUiInteractor$buydata_passengerRelease(LibManager instance,
      dagger.Lazy<UIInteractorImpl> uiInteractor) {
    instance.setUiInteractor$app(uiInteractor);
  }

  public static void injectSetAndroidInjectors(LibManager instance,
      dagger.Lazy<Map<Class<?>, AndroidInjector.Factory<?>>> androidInjectors) {
    instance.setAndroidInjectors(androidInjectors);
  }

  public static void injectSetLogger(LibManager instance, Logger2 logger) {
    instance.setLogger(logger);
  }

  public static void injectSetConfig(LibManager instance, BuyDataConfig config) {
    instance.setConfig(config);
  }
}
