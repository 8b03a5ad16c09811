/*
 * Dagger component that builds the app's object graph from AppModule bindings and a
 * CoreDependencies instance. Builder requires CoreDependencies, then the constructor runs
 * initialize, which wires each binding into a provider field in dependency order: Context-based
 * bindings, one shared BaseRetrofit, the Retrofit instances derived from it, and the
 * ConfigurationFetcher chain that ends in a ConfigurationLoader. Most getters read these fields,
 * while getBuyDataService, getConfigurationRepository and getFeatureFlags forward straight to
 * CoreDependencies with a null check.
 */
package app.di3;

import android.content.Context;

import app.datastore.PreferenceStore;
import app.flags.RemoteFlagSource;
import app.gms.ConfigurationFetcher;
import app.gms.ConfigurationLoader;
import app.gms.GmsAvailabilityProvider;
import app.injection2.Logger2;
import app.network.BaseRetrofit;

import analytics.CompositeAnalyticsProvider;

import com.google.gson.Gson;

import core.CoreManager;
import core.CoreManagerInjector;
import core.EnvironmentManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppComponent2 implements AppComponent {
  private Provider<Context> context;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<EnvironmentManager> dataSource;

  private Provider<Gson> gsonProvider;

  /**
   * Kept after construction because getBuyDataService, getConfigurationRepository, getFeatureFlags
   * and inject read it on every call rather than through a cached provider.
   */
  private final CoreDependencies module;

  private final AppComponent2 self = this;

  private Provider<Retrofit> retrofit;

  private Provider<PreferenceStore> cache;

  private Provider<ConfigurationFetcher> combinedRepository;

  private Provider<Retrofit> retrofitG;

  private Provider<GmsAvailabilityProvider> localStore;

  private Provider<ConfigurationLoader> delivery;

  private Provider<Retrofit> retrofitF;

  private Provider<Retrofit> retrofitC;

  private Provider<BaseRetrofit> apiClient;

  private Provider<ConfigurationFetcher> repository;

  private Provider<Retrofit> retrofitD;

  private Provider<ConfigurationFetcher> repositoryB;

  private Provider<Retrofit> retrofitB;

  private Provider<Retrofit> retrofitE;

  /**
   * Callers must call setCoreDependencies before build(), or build() throws.
   */
  public static AppComponent.Factory builder() {
    return new Builder();
  }

  // Module bindings are cached so each one is created once per component.
  private void initialize(AppModule appModule, CoreDependencies coreDependencies) {
    // Not wrapped in DoubleCheck, so every get() asks CoreDependencies for the Context again; the
    // cached bindings below call it only when they are first built.
    this.context = new ContextProvider(coreDependencies);
    this.cache = DoubleCheck.provider(DatabaseProvider.create(appModule, context));
    this.dataSource = DoubleCheck.provider(StorageProvider.create(appModule, context));
    this.gsonProvider = DoubleCheck.provider(GsonProvider.create(appModule));
    // Also uncached, but apiClient is its only consumer here, so the OkHttpClient is read once,
    // when apiClient is first built.
    this.okHttpClientProvider = new OkHttpClientProvider(coreDependencies);
    // Must be assigned before the Retrofit providers below, because each create() stores the
    // Provider reference it is given; a still-null field would make them fail on first get(). All
    // seven share this one cached BaseRetrofit.
    this.apiClient = DoubleCheck.provider(
        ApiServiceProvider.create(appModule, dataSource, gsonProvider, okHttpClientProvider));
    this.retrofit = DoubleCheck.provider(FoodRetrofitProvider.create(appModule, apiClient));
    this.retrofitB = DoubleCheck.provider(ConfigRetrofitProvider.create(appModule, apiClient));
    this.retrofitC = DoubleCheck.provider(RideRetrofitProvider.create(appModule, apiClient));
    this.retrofitD = DoubleCheck.provider(DeliveryRetrofitProvider.create(appModule, apiClient));
    this.retrofitE = DoubleCheck.provider(AuthRetrofitProvider.create(appModule, apiClient));
    this.retrofitF = DoubleCheck.provider(SyncRetrofitProvider.create(appModule, apiClient));
    this.retrofitG = DoubleCheck.provider(PaymentRetrofitProvider.create(appModule, apiClient));
    this.localStore = DoubleCheck.provider(LocalStoreProvider.create(appModule, context));
    // Depends on localStore; repositoryB then merges repository and combinedRepository, and
    // delivery wraps repositoryB, so these lines must keep this order.
    this.repository = DoubleCheck.provider(RepositoryProvider.create(appModule, context, localStore));
    this.combinedRepository = DoubleCheck.provider(CacheProvider.create(appModule, context));
    this.repositoryB = DoubleCheck.provider(
        CombinedRepositoryProvider.create(appModule, repository, combinedRepository));
    this.delivery = DoubleCheck.provider(DeliveryProvider.create(appModule, repositoryB));
  }

  private CoreManager injectDelivery(
      CoreManager instance) {
    // The Logger2 is read from CoreDependencies on each injection, and a null value throws before
    // CoreManagerInjector runs.
    CoreManagerInjector.inject(instance,
        Preconditions.checkNotNullFromComponent(module.getBuyDataService()));
    return instance;
  }

  @Override
  public Retrofit getPrimaryRetrofit() {
    // Cached Retrofit from DeliveryRetrofitProvider, built by AppModule.provideBuyDataRetrofit.
    return retrofitD.get();
  }

  @Override
  public Retrofit getSecondaryRetrofit() {
    // Cached Retrofit from RideRetrofitProvider, built by provideBillsRetrofit.
    return retrofitC.get();
  }

  @Override
  public void inject(CoreManager amount) {
    injectDelivery(amount);
  }

  @Override
  public ConfigurationLoader getLocationService() {
    // The first call builds localStore, repository, combinedRepository, repositoryB and then the
    // loader; later calls return the cached loader.
    return delivery.get();
  }

  @Override
  public Retrofit getTertiaryRetrofit() {
    // Cached Retrofit from FoodRetrofitProvider, built by provideTopUpRetrofit.
    return retrofit.get();
  }

  @Override
  public app.injection2.Logger2 getBuyDataService() {
    return Preconditions.checkNotNullFromComponent(module.getBuyDataService());
  }

  @Override
  public RemoteFlagSource getConfigurationRepository() {
    return Preconditions.checkNotNullFromComponent(module.getConfigurationRepository());
  }

  @Override
  public Gson gson() {
    return gsonProvider.get();
  }

  @Override
  public Retrofit getBaseRetrofit() {
    // Cached Retrofit from AuthRetrofitProvider, built by provideAuthRetrofit.
    return retrofitE.get();
  }

  @Override
  public PreferenceStore getDataStore() {
    return cache.get();
  }

  @Override
  public CompositeAnalyticsProvider getFeatureFlags() {
    return Preconditions.checkNotNullFromComponent(module.getFeatureFlags());
  }

  private AppComponent2(AppModule appModule, CoreDependencies coreDependencies) {
    this.module = coreDependencies;
    initialize(appModule, coreDependencies);
  }

  private static final class Builder implements AppComponent.Factory {
    private CoreDependencies module;

    @Override
    public Builder setCoreDependencies(
        CoreDependencies amount) {
      // Rejects null at once with a NullPointerException, so build() only has to check that the
      // setter was called.
      this.module = Preconditions.checkNotNull(amount);
      return this;
    }

    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(module, CoreDependencies.class);
      // Each build() makes a new AppModule and component, so cached bindings are shared only
      // within one component instance.
      return new AppComponent2(new AppModule(), module);
    }
  }

  private static final class ContextProvider implements Provider<Context> {
    private final CoreDependencies module;

    ContextProvider(CoreDependencies coreDependencies) {
      this.module = coreDependencies;
    }

    @Override
    public Context get() {
      // Throws NullPointerException if CoreDependencies returns a null Context.
      return Preconditions.checkNotNullFromComponent(module.getContext());
    }
  }

  private static final class OkHttpClientProvider implements Provider<OkHttpClient> {
    private final CoreDependencies module;

    OkHttpClientProvider(CoreDependencies coreDependencies) {
      this.module = coreDependencies;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNullFromComponent(module.getHttpClient());
    }
  }
}
