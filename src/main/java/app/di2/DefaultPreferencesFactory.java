package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import rt.e_2;
import rt.j_2;
import xt.a_2;

/**
 * Provider for the SharedPreferences that PreferencesModule.provideSharePrefs builds from the
 * Context.
 */
public final class DefaultPreferencesFactory implements e_2<SharedPreferences> {
  private final PreferencesModule module;

  private final a_2<Context> contextProvider;

  public DefaultPreferencesFactory(PreferencesModule module,
      a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The context is fetched again on each call, so no instance is held between calls.
    return provideDefaultPreferences(module, contextProvider.get());
  }

  public static DefaultPreferencesFactory create(PreferencesModule module,
      a_2<Context> contextProvider) {
    return new DefaultPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideDefaultPreferences(PreferencesModule instance,
      Context context) {
    // The module's result passes through j_2.f before it is returned.
    return j_2.f(instance.provideSharePrefs(context));
  }
}
