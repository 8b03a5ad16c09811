/*
 * Builds a ConfigurationRemoteDataSource from a ConfigService that is obtained from its provider.
 * A new data source is constructed on every get() call.
 */
package app.config.inject;

import com.gartara.android_core.configuration.data.remote.ConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepositoryFactory implements Factory<ConfigurationRemoteDataSource> {
    private final Provider<ConfigService> configServiceProvider;

    public ConfigRepositoryFactory(Provider<ConfigService> configServiceProvider) {
        this.configServiceProvider = configServiceProvider;
    }

    public static ConfigRepositoryFactory create(Provider<ConfigService> configServiceProvider) {
        return new ConfigRepositoryFactory(configServiceProvider);
    }

    /**
     * The static form lets a caller that already holds a ConfigService build the data source
     * without creating a factory; a constructor expression never evaluates to null.
     */
    public static ConfigurationRemoteDataSource provideConfigRepository(ConfigService configService) {
        // Unlike the module-backed factories, the result is constructed directly and not passed
        // through Preconditions.checkNotNullFromProvides.
        return new ConfigurationRemoteDataSource(configService);
    }

    @Override
    public ConfigurationRemoteDataSource get() {
        return provideConfigRepository(configServiceProvider.get());
    }
}
