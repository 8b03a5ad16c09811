package app.chat;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.base.DepositMembersInjector;

import app.repository.RatingRepository;

import rt.d_2;
import rt.e_2;

import app.user.GetLocalUserUseCase;
import app.user.ObserveSessionStateUseCase2;

import topup3.TopUpHolder;

import app.notification.NotificationSettings;

import xt.a_2;

/**
 * The constructor takes only three dependencies; the remaining six are injected into members by
 * get().
 */
public final class InitializerFactory implements e_2<ChatViewModel> {
  private final a_2<GetLocalUserUseCase> repositoryProvider;

  private final a_2<RideChatManager> dataProvider;

  private final a_2<RatingRepository> appConfigProvider;

  private final a_2<Resources> resourcesProvider;

  private final a_2<LogoutUseCase2> cacheProvider;

  private final a_2<TopUpHolder> analyticsProvider;

  private final a_2<NotificationSettings> loggerProvider;

  private final a_2<PasswordBasedAuthUseCase> sessionProvider;

  private final a_2<ObserveSessionStateUseCase2> networkProvider;

  public InitializerFactory(a_2<GetLocalUserUseCase> repositoryProvider,
      a_2<RideChatManager> dataProvider, a_2<RatingRepository> appConfigProvider,
      a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> cacheProvider,
      a_2<TopUpHolder> analyticsProvider, a_2<NotificationSettings> loggerProvider,
      a_2<PasswordBasedAuthUseCase> sessionProvider,
      a_2<ObserveSessionStateUseCase2> networkProvider) {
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

  public static InitializerFactory create(a_2<GetLocalUserUseCase> repositoryProvider,
      a_2<RideChatManager> dataProvider, a_2<RatingRepository> appConfigProvider,
      a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> cacheProvider,
      a_2<TopUpHolder> analyticsProvider, a_2<NotificationSettings> loggerProvider,
      a_2<PasswordBasedAuthUseCase> sessionProvider,
      a_2<ObserveSessionStateUseCase2> networkProvider) {
    return new InitializerFactory(repositoryProvider, dataProvider, appConfigProvider,
        resourcesProvider, cacheProvider, analyticsProvider, loggerProvider, sessionProvider,
        networkProvider);
  }

  /**
   * The returned view model lacks its member-injected fields; use get() for a fully populated one.
   */
  public static ChatViewModel newInstance(GetLocalUserUseCase repository, RideChatManager data,
      RatingRepository appConfig) {
    return new ChatViewModel(repository, data, appConfig);
  }

  @Override
  public ChatViewModel get() {
    // Construction comes first because each member injection step needs the instance.
    ChatViewModel instance = newInstance(repositoryProvider.get(), dataProvider.get(), appConfigProvider.get());
    // Resources, navigator and request values are handed over wrapped by d_2.a, so they are
    // resolved only on use.
    DepositMembersInjector.injectResourcesProvider(instance, d_2.a(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, d_2.a(cacheProvider));
    // Notifier, resource helper and presenter are resolved immediately, so their providers run
    // during get().
    DepositMembersInjector.injectNotifier(instance, analyticsProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, d_2.a(loggerProvider));
    DepositMembersInjector.injectResourceHelper(instance, sessionProvider.get());
    DepositMembersInjector.injectPresenter(instance, networkProvider.get());
    return instance;
  }
}
