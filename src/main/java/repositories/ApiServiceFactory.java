/*
 * Produces UserSession for Dagger. get() resolves a PreferenceStore and a UserStatsNotifier,
 * builds the session through newInstance, then injects Gson as a Lazy through GsonMembersInjector
 * before returning it. Each call builds a new session, and the three providers are the only state
 * kept.
 */
package repositories;

import app.prefs.GsonMembersInjector;
import app.prefs.PreferenceStore;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<UserSession> {
  private final Provider<PreferenceStore> clientProvider;

  private final Provider<UserStatsNotifier> handlerProvider;

  /**
   * The constructor never uses this provider; it feeds only the member injection in get().
   */
  private final Provider<Gson> gsonProvider;

  public ApiServiceFactory(Provider<PreferenceStore> clientProvider,
      Provider<UserStatsNotifier> handlerProvider, Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.handlerProvider = handlerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ApiServiceFactory create(Provider<PreferenceStore> clientProvider,
      Provider<UserStatsNotifier> handlerProvider, Provider<Gson> gsonProvider) {
    return new ApiServiceFactory(clientProvider, handlerProvider, gsonProvider);
  }

  /**
   * Runs only the constructor, so the session it returns has no Gson injected; get() adds it
   * afterwards.
   */
  public static UserSession newInstance(PreferenceStore userPreferencesStorage,
      UserStatsNotifier statsHelper) {
    return new UserSession(userPreferencesStorage, statsHelper);
  }

  @Override
  public UserSession get() {
    UserSession instance = newInstance(clientProvider.get(), handlerProvider.get());
    // DoubleCheck.lazy hands over the Gson provider rather than a resolved Gson, so the session receives it
    // through DoubleCheck instead of an instance fetched here.
    GsonMembersInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
    return instance;
  }
}
