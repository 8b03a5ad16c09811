/*
 * Builds a VerificationViewModel2 in two stages. First, newInstance injects four
 * verification-specific dependencies through the constructor. Then the six base view model members
 * are set through the static setters of DepositMembersInjector. Passing the instance to those
 * setters requires VerificationViewModel2 to be assignable to BaseViewModel2. The class implements
 * Factory, so each get() returns a newly built view model and does not fill an existing one.
 */
package app.verification;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.notification.NotificationSettings;
import app.repository.ConfigurationRepository2;
import app.user.ObserveSessionStateUseCase2;
import app.user.UpdateUserEmailUseCase;
import app.user.VerifyOtpUseCase;
import app.wallet8.GetCardUrlsUseCase;

import topup3.TopUpHolder;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepositViewMembersInjector implements Factory<VerificationViewModel2> {
  private final Provider<ConfigurationRepository2> contextProvider;

  private final Provider<UpdateUserEmailUseCase> walletProvider;

  private final Provider<VerifyOtpUseCase> feeProvider;

  private final Provider<GetCardUrlsUseCase> limitProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> navigatorProvider;

  private final Provider<TopUpHolder> notifierProvider;

  private final Provider<NotificationSettings> requestProvider;

  private final Provider<PasswordBasedAuthUseCase> helperProvider;

  private final Provider<ObserveSessionStateUseCase2> presenterProvider;

  /**
   * Of the ten providers, the first four feed the constructor and the last six feed the inherited
   * members. Keep each group aligned with newInstance and the matching DepositMembersInjector
   * setters respectively.
   */
  public DepositViewMembersInjector(Provider<ConfigurationRepository2> contextProvider,
      Provider<UpdateUserEmailUseCase> walletProvider, Provider<VerifyOtpUseCase> feeProvider,
      Provider<GetCardUrlsUseCase> limitProvider, Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> navigatorProvider, Provider<TopUpHolder> notifierProvider,
      Provider<NotificationSettings> requestProvider, Provider<PasswordBasedAuthUseCase> helperProvider,
      Provider<ObserveSessionStateUseCase2> presenterProvider) {
    this.contextProvider = contextProvider;
    this.walletProvider = walletProvider;
    this.feeProvider = feeProvider;
    this.limitProvider = limitProvider;
    this.resourcesProvider = resourcesProvider;
    this.navigatorProvider = navigatorProvider;
    this.notifierProvider = notifierProvider;
    this.requestProvider = requestProvider;
    this.helperProvider = helperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static DepositViewMembersInjector create(
      Provider<ConfigurationRepository2> contextProvider,
      Provider<UpdateUserEmailUseCase> walletProvider, Provider<VerifyOtpUseCase> feeProvider,
      Provider<GetCardUrlsUseCase> limitProvider, Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> navigatorProvider, Provider<TopUpHolder> notifierProvider,
      Provider<NotificationSettings> requestProvider, Provider<PasswordBasedAuthUseCase> helperProvider,
      Provider<ObserveSessionStateUseCase2> presenterProvider) {
    return new DepositViewMembersInjector(contextProvider, walletProvider, feeProvider, limitProvider, resourcesProvider, navigatorProvider, notifierProvider, requestProvider, helperProvider, presenterProvider);
  }

  public static VerificationViewModel2 newInstance(
      ConfigurationRepository2 configurationRepository, UpdateUserEmailUseCase updateUserEmailUseCase,
      VerifyOtpUseCase verifyOtpUseCase, GetCardUrlsUseCase getCardUrlsUseCase) {
    return new VerificationViewModel2(configurationRepository, updateUserEmailUseCase, verifyOtpUseCase, getCardUrlsUseCase);
  }

  @Override public VerificationViewModel2 get() {
    VerificationViewModel2 instance = newInstance(contextProvider.get(), walletProvider.get(), feeProvider.get(), limitProvider.get());
    // The setters run in a different order than in DepositMembersInjector.injectMembers: the Lazy
    // handles are set first and the session use case last.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(navigatorProvider));
    // Only notifierProvider, helperProvider and presenterProvider are resolved here, in that
    // order. The resources, navigator and request providers are just wrapped, and their values are
    // fetched when the view model first calls get() on each Lazy.
    DepositMembersInjector.injectNotifier(instance, notifierProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(requestProvider));
    DepositMembersInjector.injectResourceHelper(instance, helperProvider.get());
    // attachSession runs after every other member has been assigned, so anything it reads from
    // those fields is already set. Moving this call earlier would change that.
    DepositMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }
}
