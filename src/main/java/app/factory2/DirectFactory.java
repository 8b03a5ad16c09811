/*
 * Produces ConfigUpdater instances from a ConfigurationRepository2, either through get(), which
 * reads the repository from the stored provider, or directly through newInstance when a repository
 * is already at hand.
 */
package app.factory2;

import app.repository.ConfigurationRepository2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DirectFactory implements Factory<ConfigUpdater> {
    private final Provider<ConfigurationRepository2> provider;

    public DirectFactory(Provider<ConfigurationRepository2> provider) {
        this.provider = provider;
    }

    public static DirectFactory create(Provider<ConfigurationRepository2> provider) {
        return new DirectFactory(provider);
    }

    public static ConfigUpdater newInstance(ConfigurationRepository2 configurationRepository) {
        return new ConfigUpdater(configurationRepository);
    }

    @Override
    public ConfigUpdater get() {
        // The provider is asked again on each get(), and newInstance builds a new ConfigUpdater
        // each time.
        ConfigurationRepository2 configurationRepository = provider.get();
        return newInstance(configurationRepository);
    }
}
