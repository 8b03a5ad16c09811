package app.injection3;

import dagger.Lazy;
import app.injection.Injector;
import app.injection2.Logger2;
import app.elnelor.EvdeVanConfig;
import app.evdevan.EvdeVanUiInteractor;
import app.evdevan.EvdeVanRouter;

import java.util.Map;

/**
 * Each static helper hands one dependency to the matching setter on the component; nothing is
 * checked, so a null argument is stored as given.
 */
public final class AppMembersInjector implements Injector<EvdeVanComponent> {
  public static void injectRouter(EvdeVanComponent instance, EvdeVanRouter router) {
    instance.setRouter(router);
  }

  public static void injectLogger(EvdeVanComponent instance, Logger2 logger) {
    instance.setLogger(logger);
  }

  /**
   * The parameter is named factory but it is passed to setConfig.
   */
  public static void injectFactory(EvdeVanComponent instance, EvdeVanConfig factory) {
    instance.setConfig(factory);
  }

  /**
   * The parameter is named repository but it is passed to setInteractor.
   */
  public static void injectRepository(EvdeVanComponent instance, EvdeVanUiInteractor repository) {
    instance.setInteractor(repository);
  }

  public static void injectAndroidInjectors(EvdeVanComponent instance,
      Lazy<Map<Class<?>, dagger.android.AndroidInjector.Factory<?>>> androidInjectors) {
    instance.setAndroidInjectors(androidInjectors);
  }
}
