package repositories;

import app.prefs.GsonMembersInjector;
import app.prefs.PreferenceStore;

import com.google.gson.Gson;

import rt.d_2;
import rt.e_2;

import xt.a_2;

/**
 * Factory for UserSession; the Gson field is set after construction rather than passed to the
 * constructor.
 */
public final class ApiServiceFactory implements e_2<UserSession> {
  private final a_2<PreferenceStore> clientProvider;

  private final a_2<UserStatsNotifier> handlerProvider;

  private final a_2<Gson> gsonProvider;

  public ApiServiceFactory(a_2<PreferenceStore> clientProvider,
      a_2<UserStatsNotifier> handlerProvider, a_2<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.handlerProvider = handlerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ApiServiceFactory create(a_2<PreferenceStore> clientProvider,
      a_2<UserStatsNotifier> handlerProvider, a_2<Gson> gsonProvider) {
    return new ApiServiceFactory(clientProvider, handlerProvider, gsonProvider);
  }

  public static UserSession newInstance(PreferenceStore userPreferencesStorage,
      UserStatsNotifier statsHelper) {
    return new UserSession(userPreferencesStorage, statsHelper);
  }

  @Override
  public UserSession get() {
    // The instance must exist before its Gson member can be injected, so construction comes first.
    UserSession instance = newInstance(clientProvider.get(), handlerProvider.get());
    // d_2.a hands over the Gson provider rather than a resolved Gson, so the session receives it
    // through d_2 instead of an instance fetched here.
    GsonMembersInjector.injectGson(instance, d_2.a(gsonProvider));
    return instance;
  }
}
