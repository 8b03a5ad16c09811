/*
 * Assembles a WalletViewModel from twenty-seven providers. The first twenty-one, pageProvider
 * through stateProvider, are resolved and passed positionally to the constructor through
 * newInstance. The remaining six are applied afterwards through DepositMembersInjector in the same
 * order and lazy-or-eager mix used by the business wallet and pair ride factories. The constructor
 * and create() only store the providers, and nothing is resolved until get(). Adding or removing a
 * constructor dependency means changing the field list, both constructor-style signatures,
 * newInstance and the argument list in get() together, with one shared order.
 */
package app.screen;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import country.CountryResolutionManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import app.notification.NotificationSettings;
import app.repository.ConfigurationRepository2;
import app.user.GetLocalUserUseCase;
import app.user.ObserveSessionStateUseCase2;
import app.user.GetRemoteUserUseCase;
import app.wallet8.AirtelMandatePollingUseCase;
import app.wallet8.AirtelMandateUrlUseCase;
import app.wallet8.CustomerPaymentValidationUseCase;
import app.wallet8.DeleteAirtelWalletUseCase;
import app.wallet8.DeleteCardUseCase;
import app.wallet8.DpoCardPollingUseCase;
import app.wallet8.GetCardUrlsUseCase;
import app.wallet8.GetRemoteWalletsUseCase;
import app.wallet8.GetWalletUpdatesUseCase;
import app.wallet8.WalletCardsLoader;
import app.wallet8.WalletLookupUseCase;
import app.wallet8.WalletSyncUseCase;
import app.wallet8.WalletUrlUseCase;
import app.wallet8.WalletUserRefreshUseCase;
import app.wallet8.SaveCardUseCase;
import domain.service.di.GetPromosUseCase;
import topup3.TopUpHolder;
import topup3.TopUpNotificationObserver;

public final class ScreenFactory implements Factory<WalletViewModel> {
  /**
   * Fields from here through stateProvider supply WalletViewModel's constructor arguments, in the
   * order newInstance expects them.
   */
  private final Provider<GetWalletUpdatesUseCase> pageProvider;

  private final Provider<WalletUserRefreshUseCase> titleProvider;

  private final Provider<WalletCardsLoader> bodyProvider;

  private final Provider<GetCardUrlsUseCase> headerProvider;

  private final Provider<SaveCardUseCase> footerProvider;

  private final Provider<DeleteCardUseCase> menuProvider;

  private final Provider<GetPromosUseCase> toolbarProvider;

  private final Provider<TopUpNotificationObserver> dialogProvider;

  private final Provider<GetRemoteWalletsUseCase> listProvider;

  private final Provider<ConfigurationRepository2> cardProvider;

  /**
   * The Integer type argument has to match the CountryResolutionManager<Integer> parameter of
   * newInstance, or get() cannot pass the resolved value on.
   */
  private final Provider<CountryResolutionManager<Integer>> countProvider;

  private final Provider<GetRemoteUserUseCase> filterProvider;

  private final Provider<DpoCardPollingUseCase> sortProvider;

  private final Provider<WalletUrlUseCase> itemProvider;

  private final Provider<WalletLookupUseCase> navProvider;

  private final Provider<WalletSyncUseCase> tabProvider;

  private final Provider<CustomerPaymentValidationUseCase> badgeProvider;

  private final Provider<AirtelMandateUrlUseCase> sheetProvider;

  private final Provider<AirtelMandatePollingUseCase> viewProvider;

  private final Provider<GetLocalUserUseCase> sessionProvider;

  private final Provider<DeleteAirtelWalletUseCase> stateProvider;

  /**
   * The last six providers are not constructor dependencies; they are used only for member
   * injection after the view model exists.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> iconProvider;

  private final Provider<TopUpHolder> themeProvider;

  private final Provider<NotificationSettings> localeProvider;

  private final Provider<PasswordBasedAuthUseCase> fontProvider;

  private final Provider<ObserveSessionStateUseCase2> settingsProvider;

  /**
   * No argument is checked. A null provider is accepted here and only fails with a
   * NullPointerException when get() calls it.
   */
  public ScreenFactory(Provider<GetWalletUpdatesUseCase> pageProvider,
      Provider<WalletUserRefreshUseCase> titleProvider,
      Provider<WalletCardsLoader> bodyProvider, Provider<GetCardUrlsUseCase> headerProvider,
      Provider<SaveCardUseCase> footerProvider, Provider<DeleteCardUseCase> menuProvider,
      Provider<GetPromosUseCase> toolbarProvider,
      Provider<TopUpNotificationObserver> dialogProvider,
      Provider<GetRemoteWalletsUseCase> listProvider,
      Provider<ConfigurationRepository2> cardProvider,
      Provider<CountryResolutionManager<Integer>> countProvider,
      Provider<GetRemoteUserUseCase> filterProvider, Provider<DpoCardPollingUseCase> sortProvider,
      Provider<WalletUrlUseCase> itemProvider, Provider<WalletLookupUseCase> navProvider,
      Provider<WalletSyncUseCase> tabProvider,
      Provider<CustomerPaymentValidationUseCase> badgeProvider,
      Provider<AirtelMandateUrlUseCase> sheetProvider,
      Provider<AirtelMandatePollingUseCase> viewProvider,
      Provider<GetLocalUserUseCase> sessionProvider,
      Provider<DeleteAirtelWalletUseCase> stateProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> iconProvider,
      Provider<TopUpHolder> themeProvider, Provider<NotificationSettings> localeProvider,
      Provider<PasswordBasedAuthUseCase> fontProvider,
      Provider<ObserveSessionStateUseCase2> settingsProvider) {
    this.pageProvider = pageProvider;
    this.titleProvider = titleProvider;
    this.bodyProvider = bodyProvider;
    this.headerProvider = headerProvider;
    this.footerProvider = footerProvider;
    this.menuProvider = menuProvider;
    this.toolbarProvider = toolbarProvider;
    this.dialogProvider = dialogProvider;
    this.listProvider = listProvider;
    this.cardProvider = cardProvider;
    this.countProvider = countProvider;
    this.filterProvider = filterProvider;
    this.sortProvider = sortProvider;
    this.itemProvider = itemProvider;
    this.navProvider = navProvider;
    this.tabProvider = tabProvider;
    this.badgeProvider = badgeProvider;
    this.sheetProvider = sheetProvider;
    this.viewProvider = viewProvider;
    this.sessionProvider = sessionProvider;
    this.stateProvider = stateProvider;
    this.resourcesProvider = resourcesProvider;
    this.iconProvider = iconProvider;
    this.themeProvider = themeProvider;
    this.localeProvider = localeProvider;
    this.fontProvider = fontProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Takes the same twenty-seven providers in the same order as the constructor and simply forwards
   * them, so both signatures must change together.
   */
  public static ScreenFactory create(Provider<GetWalletUpdatesUseCase> pageProvider,
      Provider<WalletUserRefreshUseCase> titleProvider,
      Provider<WalletCardsLoader> bodyProvider, Provider<GetCardUrlsUseCase> headerProvider,
      Provider<SaveCardUseCase> footerProvider, Provider<DeleteCardUseCase> menuProvider,
      Provider<GetPromosUseCase> toolbarProvider,
      Provider<TopUpNotificationObserver> dialogProvider,
      Provider<GetRemoteWalletsUseCase> listProvider,
      Provider<ConfigurationRepository2> cardProvider,
      Provider<CountryResolutionManager<Integer>> countProvider,
      Provider<GetRemoteUserUseCase> filterProvider, Provider<DpoCardPollingUseCase> sortProvider,
      Provider<WalletUrlUseCase> itemProvider, Provider<WalletLookupUseCase> navProvider,
      Provider<WalletSyncUseCase> tabProvider,
      Provider<CustomerPaymentValidationUseCase> badgeProvider,
      Provider<AirtelMandateUrlUseCase> sheetProvider,
      Provider<AirtelMandatePollingUseCase> viewProvider,
      Provider<GetLocalUserUseCase> sessionProvider,
      Provider<DeleteAirtelWalletUseCase> stateProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> iconProvider,
      Provider<TopUpHolder> themeProvider, Provider<NotificationSettings> localeProvider,
      Provider<PasswordBasedAuthUseCase> fontProvider,
      Provider<ObserveSessionStateUseCase2> settingsProvider) {
    return new ScreenFactory(pageProvider, titleProvider, bodyProvider, headerProvider, footerProvider, menuProvider, toolbarProvider, dialogProvider, listProvider, cardProvider, countProvider, filterProvider, sortProvider, itemProvider, navProvider, tabProvider, badgeProvider, sheetProvider, viewProvider, sessionProvider, stateProvider, resourcesProvider, iconProvider, themeProvider, localeProvider, fontProvider, settingsProvider);
  }

  /**
   * Arguments go positionally to WalletViewModel's constructor in this exact order. The instance
   * returned here has not received the six member injections that get() adds.
   */
  public static WalletViewModel newInstance(GetWalletUpdatesUseCase page,
      WalletUserRefreshUseCase title, WalletCardsLoader body, GetCardUrlsUseCase header,
      SaveCardUseCase footer, DeleteCardUseCase menu, GetPromosUseCase toolbar,
      TopUpNotificationObserver dialog, GetRemoteWalletsUseCase list,
      ConfigurationRepository2 card, CountryResolutionManager<Integer> count,
      GetRemoteUserUseCase filter, DpoCardPollingUseCase sort, WalletUrlUseCase item,
      WalletLookupUseCase nav, WalletSyncUseCase tab, CustomerPaymentValidationUseCase badge,
      AirtelMandateUrlUseCase sheet, AirtelMandatePollingUseCase view, GetLocalUserUseCase session,
      DeleteAirtelWalletUseCase state) {
    return new WalletViewModel(page, title, body, header, footer, menu, toolbar, dialog, list, card, count, filter, sort, item, nav, tab, badge, sheet, view, session, state);
  }

  @Override
  public WalletViewModel get() {
    // Java evaluates these twenty-one get() calls left to right before the constructor runs. So
    // every constructor dependency is resolved anew on each call, and an exception from any
    // provider aborts get() before later providers are asked.
    WalletViewModel instance = newInstance(pageProvider.get(), titleProvider.get(), bodyProvider.get(), headerProvider.get(), footerProvider.get(), menuProvider.get(), toolbarProvider.get(), dialogProvider.get(), listProvider.get(), cardProvider.get(), countProvider.get(), filterProvider.get(), sortProvider.get(), itemProvider.get(), navProvider.get(), tabProvider.get(), badgeProvider.get(), sheetProvider.get(), viewProvider.get(), sessionProvider.get(), stateProvider.get());
    // Only a lazy wrapper is stored here, so the Resources provider runs on the view model's first
    // use of it, at most once per instance.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(iconProvider));
    // TopUpHolder, PasswordBasedAuthUseCase and ObserveSessionStateUseCase2 are fetched at this
    // point, during get(), rather than deferred like the three wrapped providers.
    DepositMembersInjector.injectNotifier(instance, themeProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(localeProvider));
    DepositMembersInjector.injectResourceHelper(instance, fontProvider.get());
    DepositMembersInjector.injectPresenter(instance, settingsProvider.get());
    // Each call yields a separate, fully injected WalletViewModel; this factory keeps no reference
    // to it.
    return instance;
  }
}
