/*
 * Dagger factory for PlayServicesChecker, which needs only a Context. get resolves the Context
 * from the stored provider on each call. newInstance builds a new checker from a given Context
 * without Dagger.
 */
package app.location3;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayServicesCheckerFactory implements Factory<PlayServicesChecker> {

    private final Provider<Context> contextProvider;

    public PlayServicesCheckerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PlayServicesCheckerFactory create(Provider<Context> contextProvider) {
        return new PlayServicesCheckerFactory(contextProvider);
    }

    public static PlayServicesChecker newInstance(Context context) {
        return new PlayServicesChecker(context);
    }

    @Override
    public PlayServicesChecker get() {
        return newInstance(contextProvider.get());
    }
}
