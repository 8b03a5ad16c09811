/*
 * Produces ConfigValueLoader instances from a ConfigurationRepository2: get() reads the repository
 * from the stored provider and passes it to newInstance, which a caller holding a repository can
 * also call directly.
 */
package app.factory2;

import app.repository.ConfigurationRepository2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WrappedFactory implements Factory<ConfigValueLoader> {
    private final Provider<ConfigurationRepository2> provider;

    public WrappedFactory(Provider<ConfigurationRepository2> provider) {
        this.provider = provider;
    }

    public static WrappedFactory create(Provider<ConfigurationRepository2> provider) {
        return new WrappedFactory(provider);
    }

    public static ConfigValueLoader newInstance(ConfigurationRepository2 configurationRepository) {
        return new ConfigValueLoader(configurationRepository);
    }

    @Override
    public ConfigValueLoader get() {
        // The provider is asked on each get(), and a new ConfigValueLoader is built each time,
        // even if the provider returns the same repository object.
        ConfigurationRepository2 configurationRepository = provider.get();
        return newInstance(configurationRepository);
    }
}
