/*
 * Fills the gsonProvider field of a GsonProviderHolder with a Lazy over the Gson provider, so Gson
 * is built only when the holder first reads it.
 */
package app.prefs;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class GsonMembersInjector implements MembersInjector<GsonProviderHolder> {
  private final Provider<Gson> gsonProvider;

  public GsonMembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<GsonProviderHolder> create(Provider<Gson> gsonProvider) {
    return new GsonMembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(GsonProviderHolder instance) {
    injectGson(instance, DoubleCheck.lazy(gsonProvider));
  }

    public static void injectGson(
            GsonProviderHolder gsonProviderHolder,
            Lazy<Gson> gsonProvider) {

        // This is a direct field assignment, so the field must be visible from this package, and a
        // null holder throws NullPointerException here.
        gsonProviderHolder.gsonProvider = gsonProvider;
    }
}
