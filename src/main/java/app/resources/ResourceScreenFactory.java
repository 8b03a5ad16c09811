/*
 * Creates a BusinessWalletViewModel in two stages: newInstance passes only the
 * GetHasBusinessWalletUseCase to the constructor, then get() sets six more dependencies through
 * DepositMembersInjector before returning the instance. All seven providers are stored untouched
 * until get() runs. Three of the injected values are handed over as lazy wrappers and three are
 * fetched at once. So the eager ones are resolved on every get(), while the lazy ones are resolved
 * only if the view model first reads them.
 */
package app.resources;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;
import app.wallet8.GetHasBusinessWalletUseCase;
import topup3.TopUpHolder;

public final class ResourceScreenFactory implements Factory<BusinessWalletViewModel> {
  private final Provider<GetHasBusinessWalletUseCase> dataProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> iconProvider;

  private final Provider<TopUpHolder> themeProvider;

  private final Provider<NotificationSettings> localeProvider;

  private final Provider<PasswordBasedAuthUseCase> fontProvider;

  private final Provider<ObserveSessionStateUseCase2> settingsProvider;

  public ResourceScreenFactory(Provider<GetHasBusinessWalletUseCase> dataProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> iconProvider,
      Provider<TopUpHolder> themeProvider, Provider<NotificationSettings> localeProvider,
      Provider<PasswordBasedAuthUseCase> fontProvider,
      Provider<ObserveSessionStateUseCase2> settingsProvider) {
    this.dataProvider = dataProvider;
    this.resourcesProvider = resourcesProvider;
    this.iconProvider = iconProvider;
    this.themeProvider = themeProvider;
    this.localeProvider = localeProvider;
    this.fontProvider = fontProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ResourceScreenFactory create(Provider<GetHasBusinessWalletUseCase> dataProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> iconProvider,
      Provider<TopUpHolder> themeProvider, Provider<NotificationSettings> localeProvider,
      Provider<PasswordBasedAuthUseCase> fontProvider,
      Provider<ObserveSessionStateUseCase2> settingsProvider) {
    return new ResourceScreenFactory(dataProvider, resourcesProvider, iconProvider, themeProvider, localeProvider, fontProvider, settingsProvider);
  }

  /**
   * Returns an instance that has received none of the six member injections that get() performs
   * afterwards, so direct callers must inject those themselves.
   */
  public static BusinessWalletViewModel newInstance(GetHasBusinessWalletUseCase source) {
    return new BusinessWalletViewModel(source);
  }

  @Override
  public BusinessWalletViewModel get() {
    BusinessWalletViewModel instance = newInstance(dataProvider.get());
    // DoubleCheck.lazy wraps the provider so its value is fetched at most once, on first use, and
    // then reused. A fresh wrapper is made for each get(), so that cache belongs to this one
    // instance only.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(iconProvider));
    DepositMembersInjector.injectNotifier(instance, themeProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(localeProvider));
    DepositMembersInjector.injectResourceHelper(instance, fontProvider.get());
    DepositMembersInjector.injectPresenter(instance, settingsProvider.get());
    return instance;
  }
}
