/*
 * Dagger component that injects an EnvironmentManager with one cached EnvironmentRepository.
 * initialize builds a cached Gson, a Retrofit from it, a ConfigService, a
 * ConfigurationRemoteDataSource, a cached PreferenceStore from the dependencies' Context and a
 * local data source; the remote and local sources feed ConfigRepositoryImpl, which is exposed as
 * the EnvironmentRepository. Its DoubleCheck caches belong to this component and are separate from
 * AppComponent2's.
 */
package app.di3;

import android.content.Context;

import app.datastore.PreferenceStore;
import app.config.inject.ConfigRepositoryFactory;
import app.config.inject.ConfigurationRemoteDataSource;
import app.environment.EnvironmentRepository;
import configuration.local.EnvironmentLocalDataSource;
import configuration.local.EnvironmentLocalDataSourceFactory;
import configuration.local.EnvironmentLocalDataSourceImpl;
import loans.LoanRepositoryFactory;
import loans.ConfigRepositoryImpl;

import com.google.gson.Gson;
import com.gartara.android_core.configuration.data.remote.ConfigService;

import config.ConfigServiceFactory;

import core.EnvironmentManager;
import core.EnvironmentManagerInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FeatureComponent implements EnvironmentManagerComponent {
  private Provider<Context> context;

  private Provider<Retrofit> retrofit;

  private final FeatureComponent self = this;

  private Provider<EnvironmentLocalDataSourceImpl> repository;

  private Provider<EnvironmentRepository> presenter;

  private Provider<Gson> gson;

  private Provider<PreferenceStore> cache;

  private Provider<ConfigRepositoryImpl> useCase;

  private Provider<ConfigService> configService;

  private Provider<ConfigurationRemoteDataSource> dataSource;

  private Provider<EnvironmentLocalDataSource> repositoryB;

  public static EnvironmentManagerComponent.Factory builder() {
    return new Builder();
  }

  private void initialize(AppModule appModule,
      EnvironmentManagerDependencies environmentManagerDependencies) {
    // Uncached; each get() re-reads the Context from the dependencies, though only the cached
    // PreferenceStore consumes it.
    this.context = new ContextProvider(environmentManagerDependencies);
    this.gson = DoubleCheck.provider(GsonProvider.create(appModule));
    this.retrofit = DoubleCheck.provider(RetrofitProvider.create(appModule, gson));
    this.configService = DoubleCheck.provider(config.ConfigServiceFactory.create(retrofit));
    // Not wrapped in DoubleCheck; it is only read when useCase is built.
    this.dataSource = app.config.inject.ConfigRepositoryFactory.create(configService);
    this.cache = DoubleCheck.provider(DatabaseProvider.create(appModule, context));
    this.repository = configuration.local.EnvironmentLocalDataSourceFactory.create(cache);
    // The implementations are bound to their interface types.
    this.repositoryB = DoubleCheck.provider((Provider) repository);
    // Takes repositoryB rather than repository, so the repository receives the cached local data
    // source.
    this.useCase = loans.LoanRepositoryFactory.create(dataSource, repositoryB);
    // As with repositoryB, the raw cast lets the implementation's provider stand in for
    // Provider<EnvironmentRepository>; since useCase is read only here, DoubleCheck makes
    // ConfigRepositoryImpl one instance per component.
    this.presenter = DoubleCheck.provider((Provider) useCase);
  }

  private EnvironmentManager injectFeature(
      EnvironmentManager instance) {
    // Every EnvironmentManager injected by this component gets the same EnvironmentRepository; the
    // first injection builds the whole chain.
    EnvironmentManagerInjector.inject(instance, presenter.get());
    return instance;
  }

  @Override
  public void injectEnvironmentManager(EnvironmentManager amount) {
    injectFeature(amount);
  }

  private FeatureComponent(AppModule appModule,
      EnvironmentManagerDependencies environmentManagerDependencies) {
    initialize(appModule, environmentManagerDependencies);
  }

  private static final class Builder implements EnvironmentManagerComponent.Factory {
    private EnvironmentManagerDependencies dependencies;

    @Override
    public Builder setDependencies(EnvironmentManagerDependencies amount) {
      // Null is rejected here, so build() only checks that the setter was called.
      this.dependencies = Preconditions.checkNotNull(amount);
      return this;
    }

    @Override
    public EnvironmentManagerComponent build() {
      Preconditions.checkBuilderRequirement(dependencies, EnvironmentManagerDependencies.class);
      // A fresh AppModule per build gives each component its own cached bindings.
      return new FeatureComponent(new AppModule(), dependencies);
    }
  }

  private static final class ContextProvider implements Provider<Context> {
    private final EnvironmentManagerDependencies dependencies;

    ContextProvider(EnvironmentManagerDependencies environmentManagerDependencies) {
      this.dependencies = environmentManagerDependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getContext());
    }
  }
}
