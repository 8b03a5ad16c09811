/*
 * Builds a ChatViewModel in two stages. Three providers feed its constructor, then
 * DepositMembersInjector sets six more values on the finished instance. Of those six, the
 * resources, navigator and request values go in as lazy handles, while the notifier, resource
 * helper and presenter are fetched at once from their providers.
 */
package app.chat;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.base.DepositMembersInjector;

import app.repository.RatingRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import app.user.GetLocalUserUseCase;
import app.user.ObserveSessionStateUseCase2;

import topup3.TopUpHolder;

import app.notification.NotificationSettings;

import javax.inject.Provider;

public final class InitializerFactory implements Factory<ChatViewModel> {
  private final Provider<GetLocalUserUseCase> repositoryProvider;

  private final Provider<RideChatManager> dataProvider;

  private final Provider<RatingRepository> appConfigProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> cacheProvider;

  private final Provider<TopUpHolder> analyticsProvider;

  private final Provider<NotificationSettings> loggerProvider;

  private final Provider<PasswordBasedAuthUseCase> sessionProvider;

  private final Provider<ObserveSessionStateUseCase2> networkProvider;

  public InitializerFactory(Provider<GetLocalUserUseCase> repositoryProvider,
      Provider<RideChatManager> dataProvider, Provider<RatingRepository> appConfigProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> cacheProvider,
      Provider<TopUpHolder> analyticsProvider, Provider<NotificationSettings> loggerProvider,
      Provider<PasswordBasedAuthUseCase> sessionProvider,
      Provider<ObserveSessionStateUseCase2> networkProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataProvider = dataProvider;
    this.appConfigProvider = appConfigProvider;
    this.resourcesProvider = resourcesProvider;
    this.cacheProvider = cacheProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
    this.sessionProvider = sessionProvider;
    this.networkProvider = networkProvider;
  }

  /**
   * Stores all nine providers without calling any of them; nothing is resolved until get().
   */
  public static InitializerFactory create(Provider<GetLocalUserUseCase> repositoryProvider,
      Provider<RideChatManager> dataProvider, Provider<RatingRepository> appConfigProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> cacheProvider,
      Provider<TopUpHolder> analyticsProvider, Provider<NotificationSettings> loggerProvider,
      Provider<PasswordBasedAuthUseCase> sessionProvider,
      Provider<ObserveSessionStateUseCase2> networkProvider) {
    return new InitializerFactory(repositoryProvider, dataProvider, appConfigProvider,
        resourcesProvider, cacheProvider, analyticsProvider, loggerProvider, sessionProvider,
        networkProvider);
  }

  /**
   * Takes only the three constructor dependencies, so an instance made by newInstance alone has
   * none of the six member values set until they are injected separately.
   */
  public static ChatViewModel newInstance(GetLocalUserUseCase repository, RideChatManager data,
      RatingRepository appConfig) {
    return new ChatViewModel(repository, data, appConfig);
  }

  @Override
  public ChatViewModel get() {
    // The constructor must run first because every injection call below writes onto this instance.
    ChatViewModel instance = newInstance(repositoryProvider.get(), dataProvider.get(), appConfigProvider.get());
    // Resources, navigator and request values are handed over wrapped by DoubleCheck.lazy, so they are
    // resolved only on use.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    // cacheProvider carries the LogoutUseCase2 that becomes the lazy navigator provider.
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(cacheProvider));
    // The TopUpHolder notifier is resolved right now, unlike the lazy handles, so a failure in its
    // provider is thrown from get() itself.
    DepositMembersInjector.injectNotifier(instance, analyticsProvider.get());
    // loggerProvider carries the NotificationSettings that is handed over as the lazy request
    // provider.
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(loggerProvider));
    // sessionProvider supplies the PasswordBasedAuthUseCase used as the resource helper, resolved
    // immediately.
    DepositMembersInjector.injectResourceHelper(instance, sessionProvider.get());
    // Only after this call are all six member values set; the view model is returned complete.
    DepositMembersInjector.injectPresenter(instance, networkProvider.get());
    return instance;
  }
}
