package interactors;

import app.repository.AirtelWalletRepository;
import app.repository.ConfigurationRepository2;

import rt.e_2;

import xt.a_2;

/**
 * Builds a SessionCoordinator from the Airtel wallet and configuration repositories.
 */
public final class SessionInteractorFactory implements e_2<SessionCoordinator> {

    private final a_2<AirtelWalletRepository> firstProvider;
    private final a_2<ConfigurationRepository2> secondProvider;

    /**
     * Order matters: the first provider is the wallet repository and the second is the
     * configuration repository.
     */
    public SessionInteractorFactory(a_2<AirtelWalletRepository> firstProvider, a_2<ConfigurationRepository2> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static SessionInteractorFactory create(final a_2<AirtelWalletRepository> firstProvider, final a_2<ConfigurationRepository2> secondProvider) {
        return new SessionInteractorFactory(firstProvider, secondProvider);
    }

    /**
     * Static so callers already holding both repositories can build the coordinator without
     * providers.
     */
    public static SessionCoordinator newInstance(AirtelWalletRepository airtelWalletRepository, ConfigurationRepository2 configurationRepository2) {
        return new SessionCoordinator(airtelWalletRepository, configurationRepository2);
    }

    @Override
    public SessionCoordinator get() {
        // No caching here, so every get() returns a new SessionCoordinator.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
