/*
 * Supplies RideChatManager instances to Dagger from three providers: the Application, the
 * ChatRepository and the RideAnalyticsTracker. All three are resolved in constructor order each
 * time get() runs.
 */
package app.chat;

import android.app.Application;

import app.analytics.RideAnalyticsTracker;

import chat.repository.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationFactory implements Factory<RideChatManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<ChatRepository> preferencesProvider;

  private final Provider<RideAnalyticsTracker> domainProvider;

  public ApplicationFactory(Provider<Application> applicationProvider,
      Provider<ChatRepository> preferencesProvider,
      Provider<RideAnalyticsTracker> domainProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.domainProvider = domainProvider;
  }

  /**
   * The static entry point only stores the three providers and calls none of them; they are
   * resolved when get() runs.
   */
  public static ApplicationFactory create(Provider<Application> applicationProvider,
      Provider<ChatRepository> preferencesProvider,
      Provider<RideAnalyticsTracker> domainProvider) {
    return new ApplicationFactory(applicationProvider, preferencesProvider, domainProvider);
  }

  public static RideChatManager newInstance(Application application, ChatRepository preferences,
      RideAnalyticsTracker domain) {
    return new RideChatManager(application, preferences, domain);
  }

  @Override
  public RideChatManager get() {
    // The provider order must match the RideChatManager constructor: application, then repository,
    // then tracker. Each call builds a new manager.
    return newInstance(applicationProvider.get(), preferencesProvider.get(), domainProvider.get());
  }
}
