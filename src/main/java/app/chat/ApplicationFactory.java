package app.chat;

import android.app.Application;

import app.analytics.RideAnalyticsTracker;

import chat.repository.ChatRepository;

import rt.e_2;

import xt.a_2;

/**
 * Each get() builds a new RideChatManager from application, chat repository and analytics tracker.
 */
public final class ApplicationFactory implements e_2<RideChatManager> {
  private final a_2<Application> applicationProvider;

  private final a_2<ChatRepository> preferencesProvider;

  private final a_2<RideAnalyticsTracker> domainProvider;

  public ApplicationFactory(a_2<Application> applicationProvider,
      a_2<ChatRepository> preferencesProvider,
      a_2<RideAnalyticsTracker> domainProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.domainProvider = domainProvider;
  }

  public static ApplicationFactory create(a_2<Application> applicationProvider,
      a_2<ChatRepository> preferencesProvider,
      a_2<RideAnalyticsTracker> domainProvider) {
    return new ApplicationFactory(applicationProvider, preferencesProvider, domainProvider);
  }

  /**
   * Direct constructor call for callers that already hold resolved dependencies.
   */
  public static RideChatManager newInstance(Application application, ChatRepository preferences,
      RideAnalyticsTracker domain) {
    return new RideChatManager(application, preferences, domain);
  }

  @Override
  public RideChatManager get() {
    // Providers are queried in constructor argument order on every call.
    return newInstance(applicationProvider.get(), preferencesProvider.get(), domainProvider.get());
  }
}
