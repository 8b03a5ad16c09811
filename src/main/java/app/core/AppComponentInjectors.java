package app.core;

import java.util.Map;

import app.deposit.ui.LegacyBridgeHolder;
import app.deposit.ui.StatusBottomSheetPresenter;
import app.injection2.Logger2;
import app.wallet10.WalletPresenter;

/**
 * Setter-based injection into InjectionHost. Arguments typed ot.a_2 are passed through as that
 * type, while WalletPresenter and Logger2 arrive as plain instances.
 */
public final class AppComponentInjectors implements dagger.MembersInjector<InjectionHost> {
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
