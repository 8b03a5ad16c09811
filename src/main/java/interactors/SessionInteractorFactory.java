/*
 * Supplies SessionCoordinator instances for Dagger. create stores one provider for the wallet
 * repository and one for the configuration repository. get resolves both, left to right, and
 * passes them in that order to newInstance, which calls the constructor.
 */
package interactors;

import app.repository.AirtelWalletRepository;
import app.repository.ConfigurationRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionInteractorFactory implements Factory<SessionCoordinator> {

    private final Provider<AirtelWalletRepository> firstProvider;
    private final Provider<ConfigurationRepository2> secondProvider;

    public SessionInteractorFactory(Provider<AirtelWalletRepository> firstProvider, Provider<ConfigurationRepository2> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static SessionInteractorFactory create(final Provider<AirtelWalletRepository> firstProvider, final Provider<ConfigurationRepository2> secondProvider) {
        return new SessionInteractorFactory(firstProvider, secondProvider);
    }

    /**
     * Builds a coordinator straight from two repositories and bypasses the providers; get routes
     * through here, so both paths construct the same way.
     */
    public static SessionCoordinator newInstance(AirtelWalletRepository airtelWalletRepository, ConfigurationRepository2 configurationRepository2) {
        return new SessionCoordinator(airtelWalletRepository, configurationRepository2);
    }

    @Override
    public SessionCoordinator get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
