/*
 * Sets five dependencies on an App instance through its setters. The constructor stores one
 * provider per dependency. injectMembers pulls from them in a fixed order and hands each value to
 * a public static helper, which only calls the matching setter. The map of Android injector
 * factories is handed over as a deferred Lazy, while the other four are resolved immediately. The
 * static helpers let other code set a single member without building this object.
 */
package app.di.android;

import app.events.EventHandler;
import app.events.EventListener;
import app.injection2.Logger2;
import app.mobilemoney.MobileMoneyConfig;

import dagger.Lazy;
import dagger.android.AndroidInjector;

import java.util.Map;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class AppMembersInjector implements MembersInjector<App> {
  private final Provider<Map<Class<?>, AndroidInjector.Factory<?>>> androidInjectorsProvider;

  private final Provider<MobileMoneyConfig> dispatcherProvider;

  private final Provider<EventHandler> handlerProvider;

  private final Provider<Logger2> loggerProvider;

  private final Provider<EventListener> listenerProvider;

  public AppMembersInjector(Provider<Map<Class<?>, AndroidInjector.Factory<?>>> androidInjectorsProvider,
      Provider<MobileMoneyConfig> dispatcherProvider, Provider<EventHandler> handlerProvider,
      Provider<Logger2> loggerProvider, Provider<EventListener> listenerProvider) {
    this.androidInjectorsProvider = androidInjectorsProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.handlerProvider = handlerProvider;
    this.loggerProvider = loggerProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public void injectMembers(App instance) {
    // DoubleCheck.lazy wraps the provider without calling it, so the map is built on the first get
    // of the Lazy and that result is reused afterwards.
    injectAndroidInjectors(instance, DoubleCheck.lazy(androidInjectorsProvider));
    // An exception from any get here stops injection, leaving members set by earlier lines in
    // place and later ones unset.
    injectDispatcher(instance, dispatcherProvider.get());
    injectHandler(instance, handlerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectListener(instance, listenerProvider.get());
  }

  public static void injectAndroidInjectors(App instance, Lazy<Map<Class<?>, AndroidInjector.Factory<?>>> androidInjectors
      ) {
    instance.setAndroidInjectors(androidInjectors);
  }

  public static void injectDispatcher(App instance, MobileMoneyConfig dispatcher) {
    instance.setDispatcher(dispatcher);
  }

  public static void injectHandler(App instance, EventHandler handler) {
    instance.setHandler(handler);
  }

  public static void injectLogger(App instance, Logger2 logger) {
    instance.setLogger(logger);
  }

  public static void injectListener(App instance, EventListener listener) {
    instance.setListener(listener);
  }
}
