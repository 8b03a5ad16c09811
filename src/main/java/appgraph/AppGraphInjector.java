/*
 * Each method forwards one dependency to one AppGraph setter and does nothing else: there are no
 * null checks and no required order between the calls. The Lazy arguments reach the holder
 * unresolved, so their values are built only when get is first called on them.
 */
package appgraph;

import app.AppGraph;
import app.factories.misc.AirtimeNavigator;
import app.factories.misc.NukeInteractorImpl;
import app.injection2.Logger2;
import app.wallet10.WalletDependencies;

import dagger.Lazy;
import dagger.android.AndroidInjector;

import java.util.Map;

/**
 * Member injection of AppGraph (the airtime feature's holder): its screens' injectors, logger,
 * interactor, navigator and wallet bridge, each through the holder's setter.
 */
public final class AppGraphInjector {
  /**
   * Holds only static methods, so it cannot be instantiated from outside.
   */
  private AppGraphInjector() {
  }

  public static void injectFragmentInjectors(AppGraph instance,
      Lazy<Map<Class<?>, AndroidInjector.Factory<?>>> androidInjectors) {
    instance.setAndroidInjectors(androidInjectors);
  }

  public static void injectBuyDataService(AppGraph instance, Logger2 logger) {
    instance.setLogger(logger);
  }

  public static void injectViewModelFactory(AppGraph instance, Lazy<NukeInteractorImpl> provider) {
    instance.setProvider(provider);
  }

  public static void injectServiceFactory(AppGraph instance, Lazy<AirtimeNavigator> configProvider) {
    instance.setConfigProvider(configProvider);
  }

  public static void injectWalletDependencies(AppGraph instance, WalletDependencies settings) {
    instance.setSettings(settings);
  }
}
