/*
 * Builds a PartnerRepository around a PartnerSearchRepository taken from one provider. get()
 * resolves that provider and passes the result to the static provideService, so every call creates
 * a new PartnerRepository.
 */
package app.di.data;

import app.pay.data.PartnerSearchRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<PartnerRepository> {
    private final Provider<PartnerSearchRepository> localStoreProvider;

    public ServiceFactory(Provider<PartnerSearchRepository> localStoreProvider) {
        this.localStoreProvider = localStoreProvider;
    }

    public static ServiceFactory create(Provider<PartnerSearchRepository> localStoreProvider) {
        return new ServiceFactory(localStoreProvider);
    }

    public static PartnerRepository provideService(PartnerSearchRepository partnerSearchRepository) {
        return new PartnerRepository(partnerSearchRepository);
    }

    @Override
    public PartnerRepository get() {
        return provideService(localStoreProvider.get());
    }
}
