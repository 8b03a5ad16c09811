/*
 * Injects five dependencies into an InjectionHost through its setters, in a fixed order. The
 * Android injector map, LegacyBridgeHolder and StatusBottomSheetPresenter arrive wrapped in
 * DoubleCheck.lazy, so their providers are not called until the host first calls get() on the
 * wrapper. WalletPresenter and Logger2 are fetched from their providers right away. The static
 * inject methods let other code set a single member without building this injector.
 */
package app.core;

import java.util.Map;

import app.deposit.ui.LegacyBridgeHolder;
import app.deposit.ui.StatusBottomSheetPresenter;
import app.injection2.Logger2;
import app.wallet10.WalletPresenter;

public final class AppComponentInjectors implements dagger.MembersInjector<InjectionHost> {
  private final javax.inject.Provider<Map<Class<?>, dagger.android.AndroidInjector.Factory<?>>> androidInjectorsProvider;

  private final javax.inject.Provider<LegacyBridgeHolder> legacyBridgeHolderProvider;

  private final javax.inject.Provider<WalletPresenter> walletPresenterProvider;

  private final javax.inject.Provider<Logger2> loggerProvider;

  private final javax.inject.Provider<StatusBottomSheetPresenter> statusBottomSheetPresenterProvider;

  public AppComponentInjectors(
      javax.inject.Provider<Map<Class<?>, dagger.android.AndroidInjector.Factory<?>>> androidInjectorsProvider,
      javax.inject.Provider<LegacyBridgeHolder> legacyBridgeHolderProvider,
      javax.inject.Provider<WalletPresenter> walletPresenterProvider,
      javax.inject.Provider<Logger2> loggerProvider,
      javax.inject.Provider<StatusBottomSheetPresenter> statusBottomSheetPresenterProvider) {
    this.androidInjectorsProvider = androidInjectorsProvider;
    this.legacyBridgeHolderProvider = legacyBridgeHolderProvider;
    this.walletPresenterProvider = walletPresenterProvider;
    this.loggerProvider = loggerProvider;
    this.statusBottomSheetPresenterProvider = statusBottomSheetPresenterProvider;
  }

  @Override
  public void injectMembers(InjectionHost instance) {
    // A DoubleCheck.lazy wrapper caches the first value it obtains, so repeated get() calls by the
    // host on that wrapper return the same object.
    injectAndroidInjectors(instance, dagger.internal.DoubleCheck.lazy(androidInjectorsProvider));
    injectLegacyBridgeHolder(instance, dagger.internal.DoubleCheck.lazy(legacyBridgeHolderProvider));
    // These two are resolved eagerly during injection, so a failure to build the presenter or
    // logger surfaces here rather than on first use.
    injectWalletPresenter(instance, walletPresenterProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectStatusBottomSheetPresenter(instance, dagger.internal.DoubleCheck.lazy(statusBottomSheetPresenterProvider));
  }

  public static void injectAndroidInjectors(InjectionHost instance,
      dagger.Lazy<Map<Class<?>, dagger.android.AndroidInjector.Factory<?>>> androidInjectors) {
    instance.setAndroidInjectors(androidInjectors);
  }

  public static void injectLegacyBridgeHolder(InjectionHost instance,
      dagger.Lazy<LegacyBridgeHolder> legacyBridgeHolder) {
    instance.setLegacyBridgeHolder(legacyBridgeHolder);
  }

  public static void injectWalletPresenter(InjectionHost instance, WalletPresenter presenter) {
    instance.setWalletPresenter(presenter);
  }

  public static void injectLogger(InjectionHost instance, Logger2 logger) {
    instance.setLogger(logger);
  }

  public static void injectStatusBottomSheetPresenter(InjectionHost instance,
      dagger.Lazy<StatusBottomSheetPresenter> statusBottomSheetPresenter) {
    instance.setStatusBottomSheetPresenter(statusBottomSheetPresenter);
  }
}
