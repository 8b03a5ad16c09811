/*
 * Dagger factory for FirebaseIdentityProvider, whose only constructor input is Android Resources.
 * create wraps a provider, and get resolves the Resources from it on each call and hands them to
 * newInstance. newInstance is the plain constructor call and can be used without Dagger.
 */
package app.location3;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseIdentityProviderFactory implements Factory<FirebaseIdentityProvider> {

    private final Provider<Resources> resourcesProvider;

    public FirebaseIdentityProviderFactory(Provider<Resources> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static FirebaseIdentityProviderFactory create(Provider<Resources> resourcesProvider) {
        return new FirebaseIdentityProviderFactory(resourcesProvider);
    }

    public static FirebaseIdentityProvider newInstance(Resources resources) {
        return new FirebaseIdentityProvider(resources);
    }

    @Override
    public FirebaseIdentityProvider get() {
        return newInstance(resourcesProvider.get());
    }
}
