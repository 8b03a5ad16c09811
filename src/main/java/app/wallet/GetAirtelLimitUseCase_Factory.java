package app.wallet;

import app.wallet8.GetAirtelLimitUseCase;
import app.repository.ConfigurationRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a fresh GetAirtelLimitUseCase per get() call, resolving the ConfigurationRepository2 from
 * its provider each time rather than caching it.
 */
public final class GetAirtelLimitUseCase_Factory implements Factory<GetAirtelLimitUseCase> {
    private final Provider<ConfigurationRepository2> provider;

    public GetAirtelLimitUseCase_Factory(Provider<ConfigurationRepository2> configProvider) {
        this.provider = configProvider;
    }

    public static GetAirtelLimitUseCase_Factory create(Provider<ConfigurationRepository2> configProvider) {
        return new GetAirtelLimitUseCase_Factory(configProvider);
    }

    /**
     * Direct construction path for callers holding a ConfigurationRepository2 already; get()
     * delegates here so both paths build identically.
     */
    public static GetAirtelLimitUseCase newInstance(ConfigurationRepository2 configRepo) {
        return new GetAirtelLimitUseCase(configRepo);
    }

    @Override
    public GetAirtelLimitUseCase get() { return newInstance(provider.get()); }
}
