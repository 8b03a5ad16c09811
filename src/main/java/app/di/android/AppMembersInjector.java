package app.di.android;

import app.events.EventHandler;
import app.events.EventListener;
import app.injection2.Logger2;
import app.mobilemoney.MobileMoneyConfig;

import dagger.Lazy;
import dagger.android.AndroidInjector;

import java.util.Map;

import dagger.MembersInjector;

/**
 * Unlike the field injectors above, this sets App members through its setter methods rather than
 * by direct field writes.
 */
public final class AppMembersInjector implements MembersInjector<App> {

  /**
   * The injector map is passed as Lazy, so the map itself is only built when App first reads it.
   */
  public static void injectAndroidInjectors(App instance, Lazy<Map<Class<?>, AndroidInjector.Factory<?>>> androidInjectors
      ) {
    instance.setAndroidInjectors(androidInjectors);
  }

  /**
   * Despite the parameter name, the value stored through setDispatcher is a MobileMoneyConfig.
   */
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
