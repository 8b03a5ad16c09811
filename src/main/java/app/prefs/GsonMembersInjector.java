package app.prefs;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.MembersInjector;

/**
 * Static setter that writes the lazy Gson handle into the holder's field; it runs after
 * construction, so the holder has no Gson until it is called.
 */
public final class GsonMembersInjector implements MembersInjector<GsonProviderHolder> {
    public static void injectGson(
            GsonProviderHolder gsonProviderHolder,
            Lazy<Gson> gsonProvider) {

        gsonProviderHolder.gsonProvider = gsonProvider;
    }
}
